/*
 * Taps the first applet on the home table first as a visitor, then as a signed-in user: the
 * visitor is sent to LoginActivity, the user gets the DSmart applet deep link. table starts
 * MainActivity anew on each call, so the second tap sees the signed-in state; the binding is found
 * through the fragment tagged with TableFragment's class name.
 */
package com.ralbevex.eConnect.pages.applet;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.databinding.FragmentTableBinding;
import com.ralbevex.eConnect.pages.index.MainActivity;
import com.ralbevex.eConnect.pages.index.fragment.TableFragment;
import com.ralbevex.eConnect.pages.sign.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AppletTapTest extends AppJob {

    private FragmentTableBinding table() {
        MainActivity main = start(MainActivity.class);
        return DataBindingUtil.getBinding(main.getSupportFragmentManager().findFragmentByTag(TableFragment.class.getName()).getView());
    }

    @Test
    public void visitorSignsInFirstUserGetsTheAppletOpened() {
        table().pluginRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        signIn();
        table().pluginRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent open = nextStarted();
        assertEquals("app://com.ralbevex.econnect/applet?appId=DSmart", open.getDataString());
        assertEquals(AppletStartActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
    }
}
