/*
 * Shows a moment's picture URLs in one of two modes that setData switches between. A single
 * picture appears in a large square ImageView. Two or more appear in a non-scrolling three-column
 * GridView whose PhotoAdapter reads the shared data list, capped at nine cells. onMeasure sizes
 * both children from the incoming width before they are measured. Clicks on either child go to the
 * delegate, and the ninth cell becomes an expand action when there are more than nine pictures.
 */
package com.ralbevex.module.base.widget.imageview.bga_moment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures of a moment: one picture is shown large (child 0), two or more in a three-column grid
 * (child 1, a GridView) of at most nine cells. With more than nine, a tap on the ninth cell asks
 * the delegate to expand.
 */
public class BGANinePhotoLayout extends FrameLayout {
    private static final int MAX_ITEMS = 9;
    private static final int COLUMNS = 3;

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View itemView, int position, String model, List<String> models);

        void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View itemView, int position, String model, List<String> models);
    }

    private final ImageView photoView;
    private final GridView gridView;
    /**
     * The adapter has no list of its own; it reads the outer data field each time the grid asks.
     */
    private final PhotoAdapter adapter = new PhotoAdapter();
    private final int spacing;
    private List<String> data = new ArrayList<>();
    private Delegate delegate;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Spacing is 4 dp in pixels; at density 3 that is 12 px. It is used both between grid
        // cells and in the column-width sum in onMeasure.
        spacing = (int) (4 * getResources().getDisplayMetrics().density);

        photoView = new ImageView(context);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        photoView.setOnClickListener(v -> {
            if (delegate != null && !data.isEmpty()) {
                delegate.onClickNinePhotoItem(this, v, 0, data.get(0), data);
            }
        });
        // The single-picture view starts at 0×0. onMeasure gives it its real size once the width
        // is known.
        addView(photoView, new LayoutParams(0, 0));

        // Integer.MAX_VALUE >> 2 is the largest size that fits the size bits of a MeasureSpec.
        // With AT_MOST, the grid can grow as tall as its rows need.
        gridView = new GridView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Full height, so the grid shows all its rows inside a scrolling list.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            }
        };
        gridView.setNumColumns(COLUMNS);
        gridView.setHorizontalSpacing(spacing);
        gridView.setVerticalSpacing(spacing);
        // A transparent selector means a tapped cell gets no highlight.
        gridView.setSelector(android.R.color.transparent);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (delegate == null) return;
            // Example: with 12 pictures, a tap on position 8 (the ninth cell) calls onClickExpand.
            // With exactly 9 pictures, the same tap is an ordinary item click.
            if (position == MAX_ITEMS - 1 && data.size() > MAX_ITEMS) {
                delegate.onClickExpand(this, view, position, data.get(position), data);
            } else {
                delegate.onClickNinePhotoItem(this, view, position, data.get(position), data);
            }
        });
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Running setData on the initial empty list hides the whole layout until pictures arrive.
        setData(data);
    }

    public void setData(List<String> photos) {
        // The caller's list is kept as it is, not copied. Later changes the caller makes to it
        // appear in the grid only after another setData or a new layout of the grid.
        data = photos == null ? new ArrayList<>() : photos;
        if (data.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // With one picture, the image loads straight into photoView and the grid adapter is not
        // notified.
        if (data.size() == 1) {
            photoView.setVisibility(VISIBLE);
            gridView.setVisibility(GONE);
            Glide.with(this).load(data.get(0)).centerCrop().into(photoView);
        } else {
            photoView.setVisibility(GONE);
            gridView.setVisibility(VISIBLE);
            // With two or more pictures, the grid rebuilds its cells from data through the
            // adapter.
            adapter.notifyDataSetChanged();
        }
    }

    public List<String> getData() {
        return data;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width > 0) {
            // A single picture takes two thirds of the width, as a square.
            ViewGroup.LayoutParams lp = photoView.getLayoutParams();
            // Example: width 900 px with 12 px spacing gives a 600 px single picture and (900 −
            // 24) / 3 = 292 px columns.
            int side = width * 2 / 3;
            // The layout params are changed before super.onMeasure, so the children are measured
            // with the new sizes in this same pass.
            if (lp.width != side) {
                lp.width = side;
                lp.height = side;
            }
            gridView.setColumnWidth((width - spacing * (COLUMNS - 1)) / COLUMNS);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // At most nine cells are shown. Pictures past the ninth reach the delegate only
            // through the full models list.
            return Math.min(data.size(), MAX_ITEMS);
        }

        @Override
        public String getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused when it is an ImageView. Otherwise a new SquareImageView
            // is made, so every cell is square.
            ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new SquareImageView(parent.getContext());
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cell fills its column's width. Its height then follows from SquareImageView's
            // measurement.
            cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            Glide.with(cell).load(getItem(position)).centerCrop().into(cell);
            return cell;
        }
    }

    /**
     * An ImageView as high as it is wide.
     */
    static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width spec is passed as the height spec, so the height always equals the width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
