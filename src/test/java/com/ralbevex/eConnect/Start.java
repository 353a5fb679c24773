/*
 * Boots the app under Robolectric the way a launcher would and dumps what each screen shows. main
 * starts the test server on 18080 and runs Launcher through JUnit, then exits with 0 or 1 by the
 * result. Launcher resolves the launcher activity from the manifest and builds it, prints the
 * visible texts, renders a PNG, then moves to the next activity the app asked to start.
 */
package com.ralbevex.eConnect;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start: runs the backend replacement, then the app under Robolectric from its manifest, as a
 * phone's launcher would. It starts the launcher activity, follows each activity that opens, prints its name and
 * visible texts and writes a PNG of each screen to target/screens/.
 */
public class Start {

    public static void main(String[] args) throws Exception {
        backend.Server server = backend.Server.start(18080);
        try {
            // Running Launcher through JUnit lets its RobolectricTestRunner build the Android
            // environment that RuntimeEnvironment.getApplication needs.
            Result result = JUnitCore.runClasses(Launcher.class);
            result.getFailures().forEach(f -> System.out.println("start failed: " + f.getTrace()));
            // System.exit does not return, so the finally block runs only if runClasses or the
            // printing throws.
            System.exit(result.wasSuccessful() ? 0 : 1);
        } finally {
            server.stop();
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launcher {
        @Test
        public void launch() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // Takes the first match; if the list is empty, get(0) throws
            // IndexOutOfBoundsException.
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            intent.setClassName(app, found.get(0).activityInfo.name);
            File dir = new File("target/screens");
            dir.mkdirs();
            // At most five screens, so pages that keep starting one another cannot loop forever.
            for (int step = 0; intent != null && step < 5; step++) {
                Class<? extends Activity> cls;
                try {
                    cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    System.out.println("== " + intent.getComponent().getClassName() + " is not in the build yet (excluded in pom.xml)");
                    return;
                }
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("== " + cls.getName());
                List<String> texts = new ArrayList<>();
                View root = activity.getWindow().getDecorView();
                collect(root, texts);
                // When a dialog is showing, its texts are added after the activity's, and its
                // window, not the activity's, becomes the screenshot.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    root = dialog.getWindow().getDecorView();
                    collect(root, texts);
                }
                texts.forEach(t -> System.out.println("   " + t));
                write(root, new File(dir, step + "-" + cls.getSimpleName() + ".png"));
                // Takes the next recorded start request. An intent with no component cannot be
                // built into an activity, so it ends the walk.
                intent = shadowOf(app).getNextStartedActivity();
                if (intent != null && intent.getComponent() == null) intent = null;
            }
        }

        private static void collect(View view, List<String> texts) {
            if (view.getVisibility() != View.VISIBLE) return;
            // Empty texts are skipped and line breaks are flattened, so each text prints on one
            // line.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString().replace('\n', ' '));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }

        private static void write(View root, File file) throws Exception {
            // The root is measured and laid out at a fixed 1080x1920 before drawing, so every PNG
            // has the same size whatever the window's own bounds.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screen: " + file);
        }
    }
}
