/*
 * Tests the list adapter's data methods and the header wrapper's position mapping, using a
 * one-line text layout whose rows show "position:item".
 */
package com.valrovex.common.commonrvadapter;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrovex.common.base.AppContextHolder;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonrvadapter.wrapper.HeaderAndFooterWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class CommonAdapterTest {

    /**
     * Writes "position:item" into the row, so a test can read which inner position was bound.
     */
    private static class TextAdapter extends CommonAdapter<String> {
        TextAdapter(List<String> datas) {
            super(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1, datas);
        }

        @Override
        protected void convert(ViewHolder holder, String s, int position) {
            holder.setText(android.R.id.text1, position + ":" + s);
        }
    }

    /**
     * Counts both whole-data and range-insert notifications in one total.
     */
    private static class Changes extends RecyclerView.AdapterDataObserver {
        int count;

        @Override
        public void onChanged() {
            count++;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            count++;
        }
    }

    @Test
    public void dataMethodsChangeTheSharedListAndNotify() {
        List<String> list = new ArrayList<>(Arrays.asList("a", "b"));
        TextAdapter adapter = new TextAdapter(list);
        Changes changes = new Changes();
        adapter.registerAdapterDataObserver(changes);

        // replaceAll leaves the constructor's list as [c]; addAll then makes it [c, d, e]; the
        // count of 2 means one notification per call.
        adapter.replaceAll(Arrays.asList("c"));
        adapter.addAll(Arrays.asList("d", "e"));
        // The adapter works on the list it was given, not a copy of it.
        assertSame(list, adapter.getData());
        assertEquals("[c, d, e]", list.toString());
        assertEquals(2, changes.count);

        // Passing the adapter's own list must leave its contents intact.
        adapter.replaceAll(list);
        assertEquals("[c, d, e]", list.toString());
        adapter.clear();
        // After clear, the adapter reports no rows.
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void headersComeFirstAndShiftTheInnerRows() {
        TextAdapter inner = new TextAdapter(new ArrayList<>(Arrays.asList("a", "b")));
        HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(inner);
        TextView header = new TextView(RuntimeEnvironment.getApplication());
        wrapper.addHeaderView(header);
        // The parent is needed only to create row views.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // One header plus two rows gives three positions.
        assertEquals(3, wrapper.getItemCount());
        RecyclerView.ViewHolder first = wrapper.onCreateViewHolder(parent, wrapper.getItemViewType(0));
        // The header view itself becomes the holder's itemView.
        assertSame(header, first.itemView);

        RecyclerView.ViewHolder row = wrapper.onCreateViewHolder(parent, wrapper.getItemViewType(2));
        // Wrapper position 2 minus one header gives inner position 1, item "b", so the row shows
        // "1:b".
        wrapper.onBindViewHolder(row, 2);
        assertEquals("1:b", ((TextView) ((ViewHolder) row).getView(android.R.id.text1)).getText().toString());
    }
}
