/*
 * Shows an emoji array as a seven-column grid of centred text cells. An inner adapter reads the
 * data field on every call, so setEmojiData only swaps that array and notifies the adapter for the
 * grid to rebuild. The item click listener is set once in the constructor; it looks up the tapped
 * position in the same array and passes the emoji to whichever listener is set at that moment.
 */
package com.ralbevex.library_emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.ralbevex.library_emoji.emoji.Emojicon;

/**
 * A grid of emoji to pick from; a tap hands the emoji to the listener.
 */
public class EmojiconGridView extends GridView {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    /**
     * Never null: it starts empty and setEmojiData turns null into an empty array, so getCount and
     * the click lookup need no null check.
     */
    private Emojicon[] data = new Emojicon[0];
    private OnEmojiconClickedListener listener;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return data.length;
        }

        @Override
        public Emojicon getItem(int position) {
            return data[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView when the grid offers one. Every property is set again
            // below, so no text or style from the cell's earlier position is left behind.
            TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            // 6 dp in pixels, e.g. 12 px at density 2.0; the cast drops any fraction.
            int pad = (int) (6 * getResources().getDisplayMetrics().density);
            cell.setPadding(0, pad, 0, pad);
            cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            cell.setText(getItem(position).getEmoji());
            return cell;
        }
    };

    public EmojiconGridView(Context context) {
        this(context, null);
    }

    public EmojiconGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiconGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNumColumns(7);
        setSelector(android.R.color.transparent);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            // The listener is read at tap time, so one set after construction still gets taps;
            // with none set, the tap is dropped.
            if (listener != null) listener.onEmojiconClicked(data[position]);
        });
    }

    /**
     * Shows the emoji of the set. They are drawn as text with the system's emoji font
     * (useSystemDefault); this grid has no emoji images of its own.
     */
    public void setEmojiData(int type, Emojicon[] emojicons, boolean useSystemDefault) {
        data = emojicons == null ? new Emojicon[0] : emojicons;
        adapter.notifyDataSetChanged();
    }

    public void setOnEmojiconClickedListener(OnEmojiconClickedListener listener) {
        this.listener = listener;
    }
}
