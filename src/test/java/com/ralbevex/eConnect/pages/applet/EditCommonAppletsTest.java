/*
 * Edits the common applets on CommonCompileActivity: drags the first entry down two places,
 * deletes entries until only three remain, and saves. The drag is played through
 * BaseDraggableModule's start, move and end callbacks instead of touch events. The saved order is
 * read back from the repository sorted by ShowIndex.
 */
package com.ralbevex.eConnect.pages.applet;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityCommonCompileBinding;
import com.ralbevex.eConnect.module.repository.local.db.AppletEntityDao;
import com.ralbevex.eConnect.pages.applet.adapter.CommonCompileAdapter;
import com.ralbevex.eConnect.pages.index.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.data.repository.DataRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditCommonAppletsTest extends AppJob {

    @Test
    public void dragDeleteKeepThreeAndSave() {
        start(MainActivity.class);
        CommonCompileActivity edit = start(CommonCompileActivity.class);
        ActivityCommonCompileBinding b = DataBindingUtil.getBinding(((ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0));
        RecyclerView rv = b.recyclerView;
        CommonCompileAdapter adapter = (CommonCompileAdapter) rv.getAdapter();
        assertEquals(8, adapter.getItemCount());

        BaseDraggableModule drag = adapter.getDraggableModule();
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0), third = rv.findViewHolderForAdapterPosition(2);
        drag.onItemDragStart(first);
        drag.onItemDragMoving(first, rv.findViewHolderForAdapterPosition(1));
        // Moving the first holder past positions 1 and 2 puts it third, so a start of DSmart,
        // DFeed, DBI becomes DFeed, DBI, DSmart.
        drag.onItemDragMoving(first, third);
        drag.onItemDragEnd(first);
        assertEquals("DFeed DBI DSmart", ids(adapter, 3));

        for (int i = 0; i < 6; i++) {
            // Deleting at index 3, or at the last index once fewer remain, keeps the three
            // reordered entries. Five taps bring 8 entries down to 3; the sixth, at index 2, is
            // refused with the toast about keeping at least 3.
            adapter.getViewByPosition(Math.min(3, adapter.getItemCount() - 1), R.id.applet_del).performClick();
            idle();
        }
        assertEquals(3, adapter.getItemCount());
        assertEquals("常用应用最少保留3个", ShadowToast.getTextOfLatestToast());

        b.saveText.performClick();
        // 1002 is the same code the other tests hand to receiveResult to make the host page
        // reload.
        assertEquals(1002, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());
        assertEquals("[DFeed, DBI, DSmart]", DataRepository.getInstance().queryApplets("", "", "")
                .orderAsc(AppletEntityDao.Properties.ShowIndex).list().stream().map(a -> a.getAppId()).toList().toString());
    }

    private static String ids(CommonCompileAdapter a, int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(i == 0 ? "" : " ").append(a.getItem(i).getAppId());
        return s.toString();
    }
}
