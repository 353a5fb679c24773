/*
 * Checks the applet home page: the common row, the category tabs with their entries, taps that
 * open applets, and the edit flow whose result reloads the common row. openHome, tab and names are
 * shared with AddCommonAppletTest. tab selects the pager page before reading it, and names marks
 * common applets with a plus so that one string shows both name and state.
 */
package com.ralbevex.eConnect.pages.applet;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.databinding.ActivityAppletBinding;
import com.ralbevex.eConnect.databinding.LayoutRvBinding;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.pages.applet.adapter.AppletCategoryAdapter;
import com.ralbevex.eConnect.pages.applet.vm.AppletVM;
import com.ralbevex.eConnect.pages.index.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.data.repository.DataRepository;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AppletHomeTest extends AppJob {

    static AppletActivity openHome() {
        start(MainActivity.class); // seeds the default applets
        return start(AppletActivity.class);
    }

    static AppletCategoryAdapter tab(AppletActivity home, int index) {
        ActivityAppletBinding b = DataBindingUtil.getBinding(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        // The page is selected and the looper run before instantiateItem, so the fragment's view
        // exists by the time its binding is read.
        b.viewPager.setCurrentItem(index);
        idle();
        Fragment page = (Fragment) b.viewPager.getAdapter().instantiateItem(b.viewPager, index);
        return (AppletCategoryAdapter) ((LayoutRvBinding) DataBindingUtil.getBinding(page.getView())).recyclerView.getAdapter();
    }

    static List<String> names(List<AppletEntity> l) {
        List<String> r = new ArrayList<>();
        // Example: an applet named X that is common becomes "X+", one that is not stays "X".
        for (AppletEntity a : l) r.add(a.getAppName() + (a.isCommon() ? "+" : ""));
        return r;
    }

    @Test
    public void commonRowTabsTapAndEdit() {
        signIn();
        AppletActivity home = openHome();
        ActivityAppletBinding b = DataBindingUtil.getBinding(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        AppletVM vm = b.getViewModel();
        assertEquals(8, vm.commonAdapter.getItemCount());
        until(() -> vm.appletsLiveData.getValue() != null);
        assertEquals("小程序", b.tabs.getTabAt(0).getText());
        assertEquals("[公牛查询+, 牛群档案]", names(tab(home, 0).getData()).toString());
        assertEquals("[智慧牧场+, 精准饲喂+]", names(tab(home, 1).getData()).toString());
        assertEquals("[数据分析+]", names(tab(home, 2).getData()).toString());

        b.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("app://com.ralbevex.econnect/applet?appId=DFeed", nextStarted().getDataString());
        // A tap inside a category tab instead targets AppletStartActivity by class, with the appId
        // as an extra.
        tab(home, 0).getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        Intent herd = nextStarted();
        assertEquals(AppletStartActivity.class.getName(), herd.getComponent().getClassName());
        assertEquals("MUO_HERD", herd.getStringExtra("appId"));

        b.compileButton.performClick();
        idle();
        Intent edit = nextStarted();
        assertEquals(CommonCompileActivity.class.getName(), edit.getComponent().getClassName());
        // Deleting the STU rows before handing back result code 1002 makes the reload visible: the
        // common row drops from 8 to 7 entries.
        DataRepository.getInstance().queryApplets("STU", "", "").buildDelete().executeDeleteWithoutDetachingEntities();
        shadowOf(home).receiveResult(edit, 1002, null);
        idle();
        assertEquals(7, vm.commonAdapter.getItemCount());
    }
}
