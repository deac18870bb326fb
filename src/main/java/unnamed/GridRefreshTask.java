/*
 * Merges the latest load result into the grid's stored items and binds them to the grid view, then
 * ends the loading state. List items take precedence: grid items are merged only when the result
 * has no list items. Page 1 gets a new adapter, while later pages reuse the current one and notify
 * it.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListGridView;

public final class GridRefreshTask implements Runnable {
	private CListGridView grid;

	public GridRefreshTask(CListGridView view) {
		grid = view;
	}

	@Override
	public final void run() {
		// With the clear flag set, both stored lists are emptied first, so a fresh query replaces
		// them instead of extending them.
		if(CListGridView.shouldClearItems(grid))
		{
			CListGridView.getListItems(grid).clear();
			CListGridView.getGridItems(grid).clear();
		}
		
		// With nothing stored, tags are set up from scratch; otherwise they are updated from the
		// result.
		if(CListGridView.getListItems(grid).size() <= 0 && CListGridView.getGridItems(grid).size() <= 0)
		{
			grid.initTags(CListGridView.getResult(grid).tags);
		}
		else
			CListGridView.updateTags(grid, CListGridView.getResult(grid).tags);
		
		if(CListGridView.getResult(grid).listItems.size() > 0)
		{
			for(ListItem item:CListGridView.getResult(grid).listItems)
			{
				CListGridView.getListItems(grid).add(item);
			}

			// later pages reuse the existing adapter
			if(CListGridView.getPage(grid) > 1) {
				try{
					// If the current adapter is not a GridListItemAdapter, the cast throws and the
					// exception is ignored, leaving the view unchanged.
					GridListItemAdapter imageAdapter = (GridListItemAdapter)CListGridView.getGridView(grid).getAdapter();
					imageAdapter.items = CListGridView.getListItems(grid);
					imageAdapter.notifyDataSetChanged();
				}
				catch(Exception e){
					
				}
			}else{
				CListGridView.getGridView(grid).setAdapter(new GridListItemAdapter(grid, CListGridView.getActivity(grid)));
			}
		}
		else if(CListGridView.getResult(grid).gridItems.size() > 0)
		{
			for(GridImageItem item:CListGridView.getResult(grid).gridItems)
			{
				CListGridView.getGridItems(grid).add(item);
			}

			if(CListGridView.getPage(grid) > 1) {
				try{
					GridSimpleAdapter imageAdapter = (GridSimpleAdapter)CListGridView.getGridView(grid).getAdapter();
					imageAdapter.items = CListGridView.getGridItems(grid);
					imageAdapter.notifyDataSetChanged();
				}
				catch(Exception e){
					
				}
			}else{
				CListGridView.getGridView(grid).setAdapter(new GridSimpleAdapter(grid, CListGridView.getActivity(grid)));
			}
		}
		// These steps run whatever the result held, so the progress dialog is dismissed even for
		// an empty result.
		CListGridView.setLoading(grid, false);
		CListGridView.getActivity(grid).applyPageResult(CListGridView.getResult(grid));
		CListGridView.getProgressDialog(grid).dismiss();
	}
}
