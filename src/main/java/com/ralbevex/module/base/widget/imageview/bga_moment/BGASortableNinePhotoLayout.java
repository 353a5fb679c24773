/*
 * Editable photo grid built on a RecyclerView with a three-column GridLayoutManager. The adapter
 * shows one cell per picture, followed by an add cell while there are fewer than nine. An
 * ItemTouchHelper lets photo cells be dragged; each step reorders the shared data list in place
 * and reports it to the delegate. Taps on a cell, its delete mark or the add cell only notify the
 * delegate, so removing a picture is left to the caller, for example through removeItem.
 */
package com.ralbevex.module.base.widget.imageview.bga_moment;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Editable grid of picked pictures (three columns, at most nine): each picture has a delete mark,
 * a trailing "+" cell adds pictures while there is room, and a long press drags a picture to a new
 * place. Child i is the cell of picture i.
 */
public class BGASortableNinePhotoLayout extends RecyclerView {
    private static final int MAX_ITEMS = 9;
    private static final int COLUMNS = 3;
    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_ADD = 1;

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;
    private final PhotoAdapter adapter = new PhotoAdapter();
    private final int spacing;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Spacing is 4 dp in pixels. Each cell takes half of it as a margin on every side, and the
        // delete mark is six times it.
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        setOverScrollMode(OVER_SCROLL_NEVER);
        setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder holder) {
                // Only photo cells can be dragged, and the swipe flags are 0, so onSwiped is never
                // reached by a swipe.
                if (holder.getItemViewType() != TYPE_PHOTO) return 0;
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
                // Dropping onto the add cell is refused, which keeps the add cell last.
                if (to.getItemViewType() != TYPE_PHOTO) return false;
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                // The item is removed and then inserted at the target. Example: moving 0 to 2 in
                // [a, b, c] gives [b, c, a]. notifyItemMoved then tells the adapter the same move.
                data.add(toPosition, data.remove(fromPosition));
                adapter.notifyItemMoved(fromPosition, toPosition);
                if (delegate != null) {
                    // The delegate receives the same list instance, already reordered.
                    delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, fromPosition, toPosition, data);
                }
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    public void setData(ArrayList<String> photos) {
        // The list is kept by reference. The delegate's models parameter is this same list, so
        // changes to it from either side are shared.
        data = photos == null ? new ArrayList<>() : photos;
        adapter.notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return data;
    }

    public void removeItem(int position) {
        // A position outside the list is ignored.
        if (position < 0 || position >= data.size()) return;
        data.remove(position);
        adapter.notifyDataSetChanged();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            // Example: 3 pictures give 4 cells, the last being the add cell; 9 or more give 9
            // cells and no add cell.
            return data.size() < MAX_ITEMS ? data.size() + 1 : MAX_ITEMS;
        }

        @Override
        public int getItemViewType(int position) {
            // The position equal to data.size() is the add cell.
            return position < data.size() ? TYPE_PHOTO : TYPE_ADD;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            FrameLayout cell = new FrameLayout(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // The width spec is passed as the height spec, so each cell is square.
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Half the spacing on each side adds up to a full spacing between neighbouring cells.
            lp.setMargins(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            cell.setLayoutParams(lp);
            ImageView image = new ImageView(context);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (viewType == TYPE_ADD) {
                image.setScaleType(ImageView.ScaleType.CENTER);
                image.setBackgroundColor(Color.parseColor("#F2F2F2"));
                image.setImageResource(android.R.drawable.ic_input_add);
            } else {
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageView delete = new ImageView(context);
                delete.setImageResource(android.R.drawable.ic_delete);
                int size = spacing * 6;
                // The delete mark is added second. onBindViewHolder relies on this order: the
                // image is child 0 and the mark is child 1.
                cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            }
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Listeners are set again on every bind because holders are reused for other
            // positions.
            FrameLayout cell = (FrameLayout) holder.itemView;
            if (holder.getItemViewType() == TYPE_ADD) {
                cell.setOnClickListener(v -> {
                    // The position is read when the tap happens, not when the cell is bound, so it
                    // stays correct after moves.
                    if (delegate != null) delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, holder.getAdapterPosition(), data);
                });
                return;
            }
            ImageView image = (ImageView) cell.getChildAt(0);
            Glide.with(image).load(data.get(position)).centerCrop().into(image);
            cell.setOnClickListener(v -> {
                // A holder that is no longer bound reports NO_POSITION (−1). A list that shrank
                // could make p too large. Both cases are checked before data.get.
                int p = holder.getAdapterPosition();
                if (delegate != null && p >= 0 && p < data.size()) delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, data.get(p), data);
            });
            cell.getChildAt(1).setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (delegate != null && p >= 0 && p < data.size()) delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, data.get(p), data);
            });
        }
    }
}
