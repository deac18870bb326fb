/*
 * Selects the clicked tag on the grid and then loads it; the selection is updated before the load
 * starts.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.CListGridView;

final class GridTextClickListener implements View.OnClickListener {
    private GridTextAdapter adapter;
    private ActionItem item;

    GridTextClickListener(GridTextAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CListGridView.selectTag(adapter.grid, item);
        CListGridView.loadSelectedTag(adapter.grid);
    }
}
