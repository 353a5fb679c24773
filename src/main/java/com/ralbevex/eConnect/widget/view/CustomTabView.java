/*
 * TabLayout whose tabs use the item_tab_custom layout, restyling the title and indicator on
 * selection and optionally keeping a ViewPager on the same index. setupTabs adds one tab per title
 * and then one selection listener. Selecting a tab, by touch or through setSelectedItem, styles it
 * as selected and the previous tab as unselected, and moves the pager if its index differs.
 * updateTabTitles changes only text, so tabs must first exist from setupTabs or setTabs.
 */
package com.ralbevex.eConnect.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralbevex.eConnect.R;
import com.google.android.material.tabs.TabLayout;

public class CustomTabView extends TabLayout {
    public CustomTabView(Context context) {
        super(context);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Selected look: a 16 sp bold title colored #F43E06 and a visible indicator; the view must
     * contain tv_tab_calf and indicator_tab_calf.
     */
    private void styleSelectedTab(View customView) {
        TextView tabTitle = customView.findViewById(R.id.tv_tab_calf);
        View indicator = customView.findViewById(R.id.indicator_tab_calf);
        tabTitle.setTextSize(16);
        tabTitle.setTextColor(Color.parseColor("#F43E06"));
        tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        indicator.setVisibility(View.VISIBLE);
    }

    /**
     * Unselected look: a 15 sp normal title and an INVISIBLE indicator, which still keeps its
     * layout space.
     */
    private void styleUnselectedTab(View customView) {
        TextView tabTitle = customView.findViewById(R.id.tv_tab_calf);
        View indicator = customView.findViewById(R.id.indicator_tab_calf);
        tabTitle.setTextSize(15);
        tabTitle.setTextColor(Color.parseColor("#333333"));
        tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        indicator.setVisibility(View.INVISIBLE);
    }

    /**
     * Titles beyond the tab count are skipped because getTabAt returns null, and tabs without a
     * custom view are left alone.
     */
    public void updateTabTitles(String[] titles) {
        for (int i = 0; i < titles.length; i++) {
            Tab tab = getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                TextView tabTitle = tab.getCustomView().findViewById(R.id.tv_tab_calf);
                tabTitle.setText(titles[i]);
            }
        }
    }

    /**
     * Each call appends tabs and registers another listener, leaving existing tabs and listeners
     * in place. Tabs other than the first keep the layout's default look until they are first
     * unselected.
     */
    public void setupTabs(String[] titles, ViewPager viewPager) {
        for (int i = 0; i < titles.length; i++) {
            Tab tab = this.newTab();
            View customView = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_custom, null, false);
            TextView tabTitle = customView.findViewById(R.id.tv_tab_calf);
            tabTitle.setText(titles[i]);

            // Set initial selected state for the first tab
            if (i == 0) {
                styleSelectedTab(customView);
            }

            tab.setCustomView(customView);
            addTab(tab);
        }

        // The listener is attached only after every tab is added, which is why tab 0 is styled by
        // hand in the loop.
        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                int position = tab.getPosition();
                if (tab.getCustomView() != null) {
                    CustomTabView.onTabSelected(CustomTabView.this, tab.getCustomView());
                }
                // Skips setCurrentItem when the pager already shows this page, so a selection made
                // to follow the pager does not set the same item again.
                if (viewPager != null && viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position);
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab.getCustomView() != null) {
                    CustomTabView.onTabUnselected(CustomTabView.this, tab.getCustomView());
                }
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    public void setSelectedItem(int select) {
        // Indices at or beyond the tab count are ignored; a negative index gets a null tab from
        // getTabAt and is ignored too.
        if (select < this.getTabCount()) {
            TabLayout.Tab tab = this.getTabAt(select);
            if (tab != null) tab.select();
        }
    }


    /**
     * Same as setupTabs without a pager, so selection only restyles tabs.
     */
    public void setTabs(String[] titles) {
        this.setupTabs(titles, null);
    }

    /**
     * Static entry points used by the listener; they only apply the private styling to the given
     * custom view.
     */
    public static void onTabSelected(CustomTabView tabLayout, View customView) {
        tabLayout.styleSelectedTab(customView);
    }

    public static void onTabUnselected(CustomTabView tabLayout, View customView) {
        tabLayout.styleUnselectedTab(customView);
    }
}
