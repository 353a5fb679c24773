/*
 * Hosts MomentFragment in the activity's container, shown once listeners are initialised;
 * showFragment hides whatever fragment was current, then shows an existing instance or creates and
 * adds a new one, all in one transaction.
 */
package com.ralbevex.eConnect.pages.moment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityMomentBinding;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.index.fragment.MomentFragment;

public class MomentActivity extends BaseActivity<ActivityMomentBinding, BaseVM> {

    private Fragment currentFragment;

    /**
     * Fragments are looked up again by their class name as tag, so each class is added at most
     * once here and later calls only show it. If a class cannot be instantiated, the error is
     * logged and the commit then carries only the hide.
     */
    private void showFragment(Class<? extends Fragment> clazz) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (null != currentFragment) {
            ft.hide(currentFragment);
        }

        currentFragment = fm.findFragmentByTag(clazz.getName());
        if (null != currentFragment) {
            ft.show(currentFragment);
        } else {
            try {
                currentFragment = clazz.newInstance();
                ft.add(R.id.container, currentFragment, clazz.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ft.commit();
    }

    @Override
    public void initListener() {
        super.initListener();
        showFragment(MomentFragment.class);
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_moment;
    }
}
