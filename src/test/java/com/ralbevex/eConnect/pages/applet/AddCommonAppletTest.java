/*
 * Signs in, opens the applet home page and taps the add button on the second entry of the first
 * category tab. It then checks the effect in three places: one stored row for MUO_HERD with show
 * index 8, item 8 of the common row named as that applet, and the button showing its added label.
 */
package com.ralbevex.eConnect.pages.applet;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityAppletBinding;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.pages.applet.adapter.AppletCategoryAdapter;
import com.ralbevex.eConnect.pages.applet.vm.AppletVM;

import org.junit.Test;

import java.util.List;

import app.data.repository.DataRepository;

import static org.junit.Assert.assertEquals;

public class AddCommonAppletTest extends AppJob {

    @Test
    public void addingPutsTheAppletIntoTheCommonRow() {
        signIn();
        AppletActivity home = AppletHomeTest.openHome();
        AppletVM vm = ((ActivityAppletBinding) DataBindingUtil.getBinding(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0))).getViewModel();
        // The tab adapter is read only once appletsLiveData holds a value, which is the condition
        // handed to until.
        until(() -> vm.appletsLiveData.getValue() != null);
        AppletCategoryAdapter tab = AppletHomeTest.tab(home, 0);
        TextView add = (TextView) tab.getViewByPosition(1, R.id.applet_compile);
        assertEquals("添加", add.getText().toString());
        add.performClick();
        idle();

        List<AppletEntity> stored = DataRepository.getInstance().queryApplets("MUO_HERD", "", "").list();
        assertEquals(1, stored.size());
        // AppletHomeTest finds 8 entries in the common row at start, so the added applet is
        // expected right after positions 0 to 7, at index 8.
        assertEquals(8, stored.get(0).getShowIndex());
        assertEquals("牛群档案", vm.commonAdapter.getItem(8).getAppName());
        assertEquals("已添加", ((TextView) tab.getViewByPosition(1, R.id.applet_compile)).getText().toString());
    }
}
