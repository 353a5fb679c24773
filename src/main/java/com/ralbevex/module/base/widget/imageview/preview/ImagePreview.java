/*
 * Builds and shows a full-screen dialog for browsing pictures. The with() builder collects URLs, a
 * start index, an indicator style and a long-press listener. start() then assembles a black root
 * holding a ViewPager whose pages are ImageViews loaded with Glide, plus a row of dots at the
 * bottom. A page-change listener recolours the dots through markDot. A tap on a page dismisses the
 * dialog.
 */
package com.ralbevex.module.base.widget.imageview.preview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ralbevex.module.base.widget.imageview.moment.MomentImageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Full-screen picture preview: swipe between the pictures, tap to close, an indicator shows the
 * current one. ImagePreview.with(activity).setImageList(list).setIndex(i).start().
 */
public class ImagePreview {

    public enum IndicatorStyle {
        Dot
    }

    public interface OnLongClickListener {
        void onLongClick(View view);
    }

    private final Activity activity;
    /**
     * Pictures are held only as URL strings; setImageList converts each input item.
     */
    private final List<String> urls = new ArrayList<>();
    private int index;
    private IndicatorStyle indicatorStyle = IndicatorStyle.Dot;
    private OnLongClickListener longClickListener;

    private ImagePreview(Activity activity) {
        this.activity = activity;
    }

    public static ImagePreview with(Activity activity) {
        return new ImagePreview(activity);
    }

    /**
     * The pictures, as MomentImageInfo items (or plain URL strings).
     */
    public ImagePreview setImageList(List images) {
        urls.clear();
        if (images != null) {
            for (Object item : images) {
                // A MomentImageInfo gives its url. Any other item is turned into text with
                // String.valueOf.
                urls.add(item instanceof MomentImageInfo ? ((MomentImageInfo) item).getUrl() : String.valueOf(item));
            }
        }
        return this;
    }

    /**
     * A single picture.
     */
    public ImagePreview setImage(MomentImageInfo image) {
        return setImageList(Collections.singletonList(image));
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setIndicatorStyle(IndicatorStyle style) {
        this.indicatorStyle = style;
        return this;
    }

    /**
     * Called on a long press on the shown picture.
     */
    public ImagePreview setOnLongClickListener(OnLongClickListener listener) {
        this.longClickListener = listener;
        return this;
    }

    /**
     * Opens the preview at the index; nothing opens without pictures.
     */
    public void start() {
        // Nothing is shown when there are no pictures, no activity, or the activity is finishing.
        if (urls.isEmpty() || activity == null || activity.isFinishing()) return;
        // The fullscreen black theme with no title bar lets the pager use the whole screen.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);

        LinearLayout indicator = new LinearLayout(activity);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        float density = activity.getResources().getDisplayMetrics().density;
        int dot = (int) (6 * density);
        // Dots are added only for the Dot style with more than one picture. Otherwise the
        // indicator stays empty and markDot changes nothing.
        if (indicatorStyle == IndicatorStyle.Dot && urls.size() > 1) {
            for (int i = 0; i < urls.size(); i++) {
                View v = new View(activity);
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                // Each dot has its own GradientDrawable, so markDot can give each one its own
                // colour. No colour is set here; markDot sets it.
                v.setBackground(shape);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dot, dot);
                lp.setMargins(dot / 2, 0, dot / 2, 0);
                indicator.addView(v, lp);
            }
        }

        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dialog.dismiss());
                imageView.setOnLongClickListener(v -> {
                    // Without a listener, false is returned, so the long press is not consumed.
                    if (longClickListener == null) return false;
                    longClickListener.onLongClick(v);
                    return true;
                });
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Pages are made lazily by the pager, so only the current page and its neighbours
                // load images.
                Glide.with(activity).load(urls.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The pager removes pages that move out of range. The object returned from
                // instantiateItem is the view itself, which matches isViewFromObject.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(indicator, position);
            }
        });
        // The index is clamped to the list. Example: with 3 pictures, index 7 becomes 2 and −1
        // becomes 0.
        int start = Math.max(0, Math.min(index, urls.size() - 1));
        pager.setCurrentItem(start, false);
        // The current dot is marked here directly. Opening at page 0 does not change the page, so
        // the listener would not mark it.
        markDot(indicator, start);

        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams ilp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The indicator sits 32 dp above the bottom edge.
        ilp.bottomMargin = (int) (32 * density);
        root.addView(indicator, ilp);
        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * Colours the dot at position white and every other dot gray. It relies on each dot's
     * background being the GradientDrawable set in start().
     */
    private static void markDot(LinearLayout indicator, int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((GradientDrawable) indicator.getChildAt(i).getBackground()).setColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }
}
