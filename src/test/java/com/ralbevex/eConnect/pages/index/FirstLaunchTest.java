package com.ralbevex.eConnect.pages.index;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;

import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.index.fragment.TableFragment;
import com.ralbevex.module.base.utils.SpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class FirstLaunchTest extends AppJob {

    @Test
    public void agreeingOpensMainActivityWithTheTableTab() {
        SplashActivity splash = start(SplashActivity.class);
        Dialog privacy = dialog();
        assertTrue(privacy.isShowing());
        click(privacy.getWindow().getDecorView(), "同意");

        assertTrue(SpUtils.getInstance("SpLocal").getBoolean("sp_agreement", false));
        assertTrue(splash.isFinishing());
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = start(MainActivity.class, next);
        assertTrue(((RadioButton) main.findViewById(R.id.main_rb_table)).isChecked());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(TableFragment.class.getName()));
    }

    @Test
    public void leavingStoresNoConsent() {
        SplashActivity splash = start(SplashActivity.class);
        click(dialog().getWindow().getDecorView(), "退出");
        assertTrue(splash.isFinishing());
        assertFalse(SpUtils.getInstance("SpLocal").getBoolean("sp_agreement", false));
    }
}
