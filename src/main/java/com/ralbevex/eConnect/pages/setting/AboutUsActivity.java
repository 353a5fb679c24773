package com.ralbevex.eConnect.pages.setting;

import android.os.Bundle;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityAboutBinding;
import com.ralbevex.eConnect.module.repository.local.result.VersionResult;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.setting.vm.AboutVM;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.utils.DateUtils;

/**
 * description：关于我们
 */
public class AboutUsActivity extends BaseActivity<ActivityAboutBinding, AboutVM> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initListener() {
        super.initListener();

        String year = DateUtils.formatNow(DateUtils.FORMAT_YEAR);
        // The comparison is on strings, which orders four-digit years correctly; any year before
        // the floor in the code is replaced by that floor.
        if (year.compareTo("2022") < 0) year = "2022";
        binding.ageText.setText("©2015-" + year);
        viewModel.requestVersion();
    }

    private void showVersion(VersionResult result) {
        AppUtils.showUpdateDialog(this, result);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // Each versionEvent value opens the update dialog; how a result with no newer version is
        // treated is left to AppUtils.showUpdateDialog.
        viewModel.versionEvent.observe(this, this::showVersion);
    }
}
