/*
 * Covers a first launch with no stored consent. The splash shows a privacy dialog whose two links
 * each open AgreementActivity with their own protocol extra. Agreeing stores consent in two
 * preference stores, hands the app context to the downloader and moves to the main screen on its
 * table tab. Leaving stores nothing, so the next splash shows the dialog again. linked() walks the
 * dialog's view tree to find the text holding the links.
 */
package com.ralbevex.eConnect.pages.index;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.index.fragment.TableFragment;
import com.ralbevex.eConnect.pages.setting.AgreementActivity;
import com.ralbevex.module.base.utils.SpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class FirstLaunchTest extends AppJob {

    @Test
    public void agreeingOpensMainActivityWithTheTableTab() {
        SplashActivity splash = start(SplashActivity.class);
        Dialog privacy = dialog();
        assertTrue(privacy.isShowing());
        TextView summary = linked(privacy.getWindow().getDecorView());
        // Spans are matched by index to the protocols array below, so the agreement link must come
        // before the privacy link in the text.
        ClickableSpan[] links = ((Spanned) summary.getText()).getSpans(0, summary.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] protocols = {"agreement", "privacy"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(summary);
            // The intent started by each link is read before the next link is clicked, so each
            // pass checks only its own launch.
            Intent opened = nextStarted();
            assertEquals(AgreementActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(protocols[i], opened.getStringExtra("protocol"));
        }
        click(privacy.getWindow().getDecorView(), "同意");

        // Consent must be true both under "sp_agreement" in the "SpLocal" store and under "agreed"
        // in the "mp_verify" preferences.
        assertTrue(SpUtils.getInstance("SpLocal").getBoolean("sp_agreement", false));
        assertTrue(app.getSharedPreferences("mp_verify", 0).getBoolean("agreed", false));
        // Agreeing also sets the application as the downloader helper's context.
        assertSame(app, FileDownloadHelper.getAppContext());
        assertTrue(splash.isFinishing());
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The intent the splash started is replayed here, so the main screen opens as it would
        // after agreeing.
        MainActivity main = start(MainActivity.class, next);
        assertTrue(((RadioButton) main.findViewById(R.id.main_rb_table)).isChecked());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(TableFragment.class.getName()));
    }

    @Test
    public void leavingStoresNoConsent() {
        SplashActivity splash = start(SplashActivity.class);
        Dialog first = dialog();
        click(first.getWindow().getDecorView(), "退出");
        assertTrue(splash.isFinishing());
        assertFalse(SpUtils.getInstance("SpLocal").getBoolean("sp_agreement", false));
        assertFalse(app.getSharedPreferences("mp_verify", 0).getBoolean("agreed", false));

        // A second splash start shows a new dialog with the agree button again, so refusing left
        // nothing that skips the prompt.
        start(SplashActivity.class);
        assertNotSame(first, dialog());
        assertNotNull(text(dialog().getWindow().getDecorView(), "同意"));
    }

    /**
     * Depth-first search returning the first TextView whose Spanned text has a ClickableSpan
     * within 0..1000, or null if none. A link starting past position 1000 is not seen.
     */
    private static TextView linked(View root) {
        if (root instanceof TextView && ((TextView) root).getText() instanceof Spanned
                && ((Spanned) ((TextView) root).getText()).getSpans(0, 1000, ClickableSpan.class).length > 0) return (TextView) root;
        if (root instanceof ViewGroup) {
            // Children are visited in index order, and the first match found under any child wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = linked(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
