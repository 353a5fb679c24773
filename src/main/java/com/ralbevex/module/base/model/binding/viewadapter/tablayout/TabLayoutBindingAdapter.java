package com.ralbevex.module.base.model.binding.viewadapter.tablayout;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import command.BindingCommand;

/**
 * TabLayout bindings: the selected index both ways, and tab changes to a command.
 */
public class TabLayoutBindingAdapter {
    private static final Map<TabLayout, TabLayout.OnTabSelectedListener> LISTENERS = new WeakHashMap<>();
    private static final Map<TabLayout, ObservableInt> INDEXES = new WeakHashMap<>();

    public static int getTabIndex(TabLayout tabLayout) {
        return tabLayout.getSelectedTabPosition();
    }

    /**
     * On each selected tab the command executes with the tab's position (while the bound index
     * still holds the previous tab), then the inverse listener is told so the bound index follows.
     */
    public static void bindTabChange(TabLayout tabLayout, BindingCommand<Integer> command, InverseBindingListener indexChanged) {
        TabLayout.OnTabSelectedListener old = LISTENERS.remove(tabLayout);
        if (old != null) tabLayout.removeOnTabSelectedListener(old);
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (command != null) command.execute(tab.getPosition());
                if (indexChanged != null) indexChanged.onChange();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        LISTENERS.put(tabLayout, listener);
        tabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * Selects the tab at index.get(), now and whenever the index changes.
     */
    public static void bindTabIndex(TabLayout tabLayout, ObservableInt index) {
        if (index == null) return;
        select(tabLayout, index.get());
        if (INDEXES.get(tabLayout) == index) return;
        INDEXES.put(tabLayout, index);
        final WeakReference<TabLayout> layoutRef = new WeakReference<>(tabLayout);
        index.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                TabLayout layout = layoutRef.get();
                if (layout != null && INDEXES.get(layout) == index) select(layout, index.get());
            }
        });
    }

    private static void select(TabLayout tabLayout, int position) {
        if (position != tabLayout.getSelectedTabPosition()) {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null) tab.select();
        }
    }
}
