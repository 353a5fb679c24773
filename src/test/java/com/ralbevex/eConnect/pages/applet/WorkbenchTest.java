/*
 * Checks the home workbench: two banners, the applet grid with its trailing more entry, taps on a
 * banner and on the more entry, a reload after the applets page returns code 1002, and a pull to
 * refresh. Rows are deleted from the repository before each reload, so the grid's count shows that
 * the reload took place.
 */
package com.ralbevex.eConnect.pages.applet;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.databinding.FragmentTableBinding;
import com.ralbevex.eConnect.pages.index.MainActivity;
import com.ralbevex.eConnect.pages.index.fragment.TableFragment;
import com.ralbevex.eConnect.pages.index.vm.HomeVM;
import com.ralbevex.eConnect.pages.wap.WapActivity;
import com.ralbevex.module.base.utils.SpUtils;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import app.data.repository.DataRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkbenchTest extends AppJob {

    @Test
    public void bannersAppletsMoreAndPull() {
        signIn();
        MainActivity main = start(MainActivity.class);
        TableFragment table = (TableFragment) main.getSupportFragmentManager().findFragmentByTag(TableFragment.class.getName());
        FragmentTableBinding b = DataBindingUtil.getBinding(table.getView());
        HomeVM vm = b.getViewModel();
        until(() -> b.homeBanner.getRealCount() == 2);
        assertEquals(8, DataRepository.getInstance().queryApplets("", "", "").count());
        // The grid shows the 8 stored applets plus one appended more entry at index 8, hence 9
        // items.
        assertEquals(9, vm.appletAdapter.getItemCount());
        assertEquals("更多", vm.appletAdapter.getItem(8).getAppName());

        RecyclerView pages = (RecyclerView) b.homeBanner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(b.homeBanner.getCurrentItem()).itemView.performClick();
        Intent web = nextStarted();
        assertEquals(WapActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("econnect_path").endsWith("pages/collage/index"));

        b.pluginRecycler.findViewHolderForAdapterPosition(8).itemView.performClick();
        idle();
        Intent more = nextStarted();
        assertEquals(AppletActivity.class.getName(), more.getComponent().getClassName());
        DataRepository.getInstance().queryApplets("DBI", "", "").buildDelete().executeDeleteWithoutDetachingEntities();
        shadowOf(main).receiveResult(more, 1002, null);
        // With DBI deleted, the result makes the grid reload: 7 applets plus the more entry give
        // 8.
        assertEquals(8, vm.appletAdapter.getItemCount());

        DataRepository.getInstance().queryApplets("DFeed", "", "").buildDelete().executeDeleteWithoutDetachingEntities();
        // Emptying the cached banners lets the wait below detect the end of the refresh: the cache
        // must be filled again and refreshing be false.
        SpUtils.getDefault().putString("sp_cache_banner", "");
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(b.swipeRefresh, "mListener")).onRefresh();
        until(() -> !SpUtils.getDefault().getString("sp_cache_banner").isEmpty() && !vm.refreshing.get());
        // DBI and DFeed are both gone, so 6 applets plus the more entry give 7.
        assertEquals(7, vm.appletAdapter.getItemCount());
    }
}
