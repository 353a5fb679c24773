/*
 * Covers opening uniMP applets through AppletStartActivity and supplies helpers that the other
 * applet tests share. agree, signIn and device run before an applet is opened: device grants
 * storage permissions, reports free space and binds FileDownloader's service inside the test
 * process, and unbind undoes that binding after each test. open and the deep-link test poll with
 * ticked first, so the main looper advances before running is checked. downloads counts the
 * server's recorded downloads for an appId, which tells a fresh download apart from reuse of the
 * package.
 */
package com.ralbevex.eConnect.pages.applet;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.pages.index.SplashActivity;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import io.dcloud.feature.sdk.DCUniMPSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppletStartTest extends AppJob {

    static boolean running(String appKey) {
        AppletEntity a = AppletManager.getInstance().getApplet(appKey);
        // True only when the manager knows the applet, it holds a uniMP instance and that instance
        // reports running; a null at either step gives false.
        return a != null && a.getUniMP() != null && a.getUniMP().isRuning();
    }

    /** The user agreed to the privacy policy once (the SDKs, the uniMP host among them, start after that). */
    static void agree() {
        start(SplashActivity.class);
        click(dialog().getWindow().getDecorView(), "同意");
    }

    /** FileDownloader hands its events to the main thread in 10 ms batches: let that time pass. */
    static boolean ticked() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Always returns true so it can lead an && condition: each poll first advances the clock
        // by 20 ms, then tests the real condition.
        return true;
    }

    static void device() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the device's part: free space, and FileDownloader's service (declared by its AAR) bound in-process
        ShadowStatFs.registerStats(app.getExternalCacheDir(), 1 << 16, 1 << 16, 1 << 16);
        // Bind requests for the separate-process service get the binder of a service built here,
        // so downloads run without a second process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent()));
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate()); // in one process its events go to the app's side
    }

    /** Each test is a new process for the app: FileDownloader binds its service anew. */
    @After
    public void unbind() {
        FileDownloader.getImpl().unBindService();
    }

    /** Opens the applet through AppletStartActivity, as a tap on it does. */
    static void open(String appId, String appKey) {
        start(AppletStartActivity.class, new Intent().putExtra("appId", appId));
        // Because ticked leads the &&, every poll advances the main looper before the applet is
        // checked.
        until(() -> ticked() && running(appKey));
    }

    static long downloads(String appId) {
        return server.table("downloads").stream().filter(d -> appId.equals(d.get("appId").getAsString())).count();
    }

    @Test
    public void deepLinkDownloadsReleasesAndOpensThenOpensDirectly() {
        agree();
        signIn();
        device();
        long before = downloads("DSmart");
        AppletStartActivity first = start(AppletStartActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("app://com.ralbevex.econnect/applet?appId=DSmart&path=pages/index/index&param=%7B%22farm%22%3A%22F1%22%7D")));
        until(() -> ticked() && running("__UNI__DSMART"));
        assertEquals("{\"name\":\"1.0.3\",\"code\":\"103\"}", DCUniMPSDK.getInstance().getAppVersionInfo("__UNI__DSMART").toString());
        assertEquals("智慧牧场", ((TextView) dialog().findViewById(R.id.install_name_tv)).getText().toString());
        assertEquals("100%", ((TextView) dialog().findViewById(R.id.install_progress_tv)).getText().toString());
        assertTrue(first.isFinishing());
        long after = downloads("DSmart");
        // The count must have grown, which shows the first open fetched the package from the
        // server.
        assertTrue(after > before);

        // While the applet is still running, a plain appId start is expected to finish.
        AppletStartActivity shown = start(AppletStartActivity.class, new Intent().putExtra("appId", "DSmart"));
        until(shown::isFinishing);
        AppletManager.getInstance().closeAllApplets();
        Intent again = new Intent().putExtra("appId", "DSmart");
        AppletStartActivity second = start(AppletStartActivity.class, again);
        until(() -> running("__UNI__DSMART"));
        assertTrue(second.isFinishing());
        // After closeAllApplets the applet is reopened with the download count unchanged, so the
        // second open uses the package already on the device.
        assertEquals(after, downloads("DSmart"));

        AppletManager.getInstance().closeAllApplets();
        // param here is not JSON, and the start is expected to end with the failure toast.
        AppletStartActivity broken = start(AppletStartActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("app://com.ralbevex.econnect/applet?appId=DSmart&param=farm")));
        until(broken::isFinishing);
        assertEquals("小程序打开失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutPermissionOthersAreOffered() {
        signIn();
        AppletStartActivity start = start(AppletStartActivity.class, new Intent().putExtra("appId", "MUO_HERD"));
        // optionalPopup is a private field read by reflection; once it is set, the offer of other
        // applets has been built.
        until(() -> ReflectionHelpers.getField(start, "optionalPopup") != null);
        assertEquals("缺少查看权限 请联系管理人员", ShadowToast.getTextOfLatestToast());
        PopupWindow pop = ReflectionHelpers.getField(start, "optionalPopup");
        RecyclerView grid = pop.getContentView().findViewById(R.id.optional_rv);
        // The offer lists 5 applets; position 2 is expected to be BULL_SEARCH, and tapping it
        // starts AppletStartActivity again with that appId and finishes this one.
        assertEquals(5, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent other = nextStarted();
        assertEquals(AppletStartActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("BULL_SEARCH", other.getStringExtra("appId"));
        assertTrue(start.isFinishing());
    }
}
