/*
 * Data callback that, on refresh, passes the content view's current page info to its activity's
 * applyPageResult.
 */
package unnamed;

import cn.ralrotra.client3475370.view.ContentShowView;

public final class ContentInfoCallback implements DataCallback{
	
	private ContentShowView contentView;
	
	public ContentInfoCallback(ContentShowView showView) {
		
		this.contentView = showView;
	}

	@Override
	public final void onRefresh() {
		contentView.context.applyPageResult(contentView.contentshowInfo);

	}
}
