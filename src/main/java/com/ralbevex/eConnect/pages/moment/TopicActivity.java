/*
 * Shows one topic in three pager tabs (hot, articles and videos), each a fragment given the topic
 * id as an argument, and loads the topic's details through TopicVM. The id is read from the intent
 * in initWindow and used later in initListener, so initWindow must have run first. As the app bar
 * collapses, the toolbar switches its back icon, its title layout and the reprint menu icon. The
 * reprint menu item opens ShareActivity with the topic packed as JSON.
 */
package com.ralbevex.eConnect.pages.moment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityTopicBinding;
import com.ralbevex.eConnect.module.repository.local.bean.ShareInfo;
import com.ralbevex.eConnect.module.repository.local.result.TopicInfoResult;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.common.ShareActivity;
import com.ralbevex.eConnect.pages.moment.fragment.TopicArticleFragment;
import com.ralbevex.eConnect.pages.moment.fragment.TopicHotFragment;
import com.ralbevex.eConnect.pages.moment.fragment.TopicVideoFragment;
import com.ralbevex.eConnect.pages.moment.vm.TopicVM;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TopicActivity extends BaseActivity<ActivityTopicBinding, TopicVM> {
  /**
   * Tab titles by position. getPageTitle indexes this array with the same position as the
   * fragments list, so both must keep three entries in the same order.
   */
  public final String[] tabTitles = new String[]{"推荐", "文章", "视频"};

  private String topicId;

  private MenuItem reprintMenuItem;
  /**
   * Last collapsed state applied to the reprint icon. It starts null, so the first offset change
   * always sets the icon.
   */
  private Boolean reprintTop;

  private void onOffsetChanged(com.google.android.material.appbar.AppBarLayout appBarLayout,
                               int verticalOffset) {
    // The bar counts as collapsed once the offset reaches the full scroll range; e.g. a range of
    // 300 and an offset of -300 give 0, so top is true, while -120 gives 180 and false.
    boolean top = appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset) <= 0;

    // Collapsed shows the dark back icon and the title layout; expanded uses the white icon and
    // hides the title.
    binding.toolbar.setNavigationIcon(top ? R.mipmap.ic_back : R.mipmap.ic_back_white);
    binding.topicTitleLayout.setVisibility(top ? View.VISIBLE : View.GONE);
    // the icon is set only when it changes: setIcon relayouts the bar, whose layout calls this again
    if (null != reprintMenuItem && !Boolean.valueOf(top).equals(reprintTop)) {
      reprintTop = top;
      reprintMenuItem.setIcon(top ? R.mipmap.ic_extand : R.mipmap.ic_extand_white);
    }
  }

  private void onNavigationClick(View view) {
    finish();
  }

  @SuppressLint("WrongConstant")
  @Override
  public void initListener() {
    super.initListener();
    setSupportActionBar(binding.toolbar);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayShowTitleEnabled(false);  // hide title
      actionBar.setDisplayUseLogoEnabled(false);
    }

    // prepare data
    List<Fragment> fragments = new ArrayList<>();

    Bundle bd1 = new Bundle();
    bd1.putString("topicId", topicId);
    Fragment fm1 = new TopicHotFragment();
    fm1.setArguments(bd1);
    fragments.add(fm1);

    Bundle bd2 = new Bundle();
    bd2.putString("topicId", topicId);
    Fragment fm2 = new TopicArticleFragment();
    fm2.setArguments(bd2);
    fragments.add(fm2);

    Bundle bd3 = new Bundle();
    bd3.putString("topicId", topicId);
    Fragment fm3 = new TopicVideoFragment();
    fm3.setArguments(bd3);
    fragments.add(fm3);

    // The fragments are built up front and returned by position; with this behavior only the
    // visible page is moved to resumed.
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

    binding.tabLayout.setupWithViewPager(binding.viewPager);
    binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onOffsetChanged(appBarLayout, verticalOffset));
    binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));

    // load topic by id
    viewModel.loadTopic(topicId);
  }

  @Override
  public boolean onCreateOptionsMenu(@NonNull Menu menu) {
    getMenuInflater().inflate(R.menu.reprint_menu, menu);
    // Kept so that onOffsetChanged can swap its icon; until the menu exists, that handler skips
    // the icon.
    reprintMenuItem = menu.findItem(R.id.reprint_btn);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // forward btn
    if (R.id.reprint_btn == item.getItemId()) {
      // Tapping before the topic has loaded does nothing beyond the default handling. Once it has
      // loaded, the topic id, content and a share link are packed into a ShareInfo and passed to
      // ShareActivity as JSON.
      TopicInfoResult topicInfoResult = viewModel.topicInfo.get();
      if (null != topicInfoResult) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTargetId(topicInfoResult.getTopicId());
        shareInfo.setChannel("topic");  //话题
        shareInfo.setLinkTitle(topicInfoResult.getTopicContent());
        shareInfo.setLinkBrief("青禾精选话题");
        shareInfo.setLinkUrl("m.share-host.example/#/pages/index/topic?topicId=" + topicInfoResult.getTopicId());

        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("shareInfo", new Gson().toJson(shareInfo));
        startActivity(intent);
      }

    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void initWindow() {
    super.initWindow();
    topicId = getIntent().getStringExtra("topicId");
  }

  @Override
  public int getVariableId() {
    return BR.viewModel;
  }

  @Override
  public int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_topic;
  }
}
