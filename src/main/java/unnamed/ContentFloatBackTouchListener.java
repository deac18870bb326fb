/*
 * Touch handler for a floating back button that can be dragged up and down together with the
 * content view's menu, where a tap without a drag acts as back. Down records the raw Y and arms
 * scrolling, move shifts both views once the drift passes 5 pixels and flags a drag, and up goes
 * back only if no drag happened.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3475370.view.ContentShowView;

public final class ContentFloatBackTouchListener implements View.OnTouchListener
{
	private ContentShowView contentView;
	
	public ContentFloatBackTouchListener(ContentShowView v)
	{
		contentView = v;
	}

	public final boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_UP:
			{
				if(!contentView.change)
				{
					if(contentView.historyback.size()>1){
						contentView.back();
					}
					else
						contentView.context.finish();
				}
				contentView.canscroll = false;
				break;
			}
			case MotionEvent.ACTION_DOWN:
			{
				contentView.webviewtool_y =(int) event.getRawY();
				contentView.canscroll = true;
				contentView.change = false;
				break;
			}
			case MotionEvent.ACTION_MOVE:
			{
				// dy is measured from the Y at which the views were last moved, because
				// webviewtool_y is reset after each shift.
				int dy=(int) event.getRawY()-contentView.webviewtool_y;
                int left =  v.getLeft();
                int menu_left = contentView.menu.getLeft();
                int top = v.getTop()+dy;
                int right =  v.getRight();
                int menu_right=contentView.menu.getRight();
                int bottom = v.getBottom()+dy;
                if(contentView.canscroll)
                {
                	if(Math.abs(top-v.getTop())>5 || Math.abs(bottom-v.getBottom())>5)
                	{
    	                // Clamp to the screen: a top of -10 becomes 0 with bottom at the view
    	                // height, and a bottom past screenHeight is pinned there with top
    	                // recomputed from the height.
    	                if( top<0)
    	                {
    	                	top=0;
    	                	bottom=top+v.getHeight();
    	                }
    	                if(bottom>contentView.screenHeight)
    	                {
    	                	bottom=contentView.screenHeight;
    	                	top=bottom-v.getHeight();
    	                }
    	                v.layout(left,top,right,bottom );
    	                contentView.menu.layout(menu_left,top,menu_right,bottom);
                		contentView.webviewtool_y =(int) event.getRawY();
                		contentView.change = true;
                	}
                }
				break;
			}
		}
		// Returns false, so the event is not consumed here.
		return false;
	}
}
