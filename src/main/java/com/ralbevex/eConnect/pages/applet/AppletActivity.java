/*
 * Shows the user's applets as a horizontal strip, filled from the view model's adapter, above
 * three tabbed pages with one list fragment per tab title, and opens an applet when the view model
 * fires openAppletEvent. The compile button starts CommonCompileActivity through a result
 * launcher. When that screen returns result code 1002, the applets are reloaded so the strip
 * reflects the saved order. initListener builds the pages and triggers the first load, and
 * initEvents routes the open event to AppletManager.
 */
package com.ralbevex.eConnect.pages.applet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityAppletBinding;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.pages.applet.fragment.AppletListFragment;
import com.ralbevex.eConnect.pages.applet.vm.AppletVM;
import com.ralbevex.eConnect.pages.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AppletActivity extends BaseActivity<ActivityAppletBinding, AppletVM> {
    private final String[] tabTitles = {"小程序", "生产应用", "分析应用"};
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity is started, as AndroidX requires for result launchers.
     */
    private final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCompileResult);

    @Override
    public void initListener() {
        super.initListener();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(viewModel.commonAdapter);

        // Each page gets its own fragment whose "AppletType" argument is the tab title, so the
        // fragment list and tabTitles stay index-aligned; getItem and getPageTitle both rely on
        // that alignment.
        for (String title : tabTitles) {
            Fragment fragment = new AppletListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("AppletType", title);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state, and neighbouring pages stay at STARTED.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // Tab labels come from getPageTitle, so the tabs show the three titles in the same order
        // as the pages.
        binding.tabs.setupWithViewPager(binding.viewPager);
        binding.compileButton.setOnClickListener(this::openCompileActivity);

        viewModel.loadApplets();
    }

    private void openCompileActivity(View view) {
        Intent intent = new Intent(this, CommonCompileActivity.class);
        resultLauncher.launch(intent);
    }

    private void openApplet(AppletEntity applet) {
        AppletManager.getInstance().startApplet(this, applet);
    }

    // 1002 is set by CommonCompileActivity after the common applets were saved
    private void onCompileResult(ActivityResult result) {
        if (1002 == result.getResultCode()) viewModel.loadApplets();
    }

    @Override
    public void initEvents() {
        super.initEvents();

        viewModel.openAppletEvent.observe(this, this::openApplet);
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_applet;
    }
}
