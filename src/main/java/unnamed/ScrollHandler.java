/*
 * Animates a scroll view toward position zero. Each message adds one step to the offset, clamps it
 * to 0 once it crosses zero, scrolls there and queues the next message 5 ms later. For example,
 * offset 7 with step -3 goes to 4, then 1, then 0. The loop stops when the offset is 0 or auto
 * scrolling is off.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3475370.component.MyScrollViewTo;

public final class ScrollHandler extends Handler {

	private MyScrollViewTo scrollView;

	public ScrollHandler(MyScrollViewTo scrollView) {
    this.scrollView = scrollView;
	}

	@Override
	public final void handleMessage(Message msg) {
		if ((MyScrollViewTo.getOffset(scrollView) != 0) && (MyScrollViewTo.isAutoScrolling(scrollView))) {
			  MyScrollViewTo.addOffset(scrollView, MyScrollViewTo.getStep(scrollView));
      if (((MyScrollViewTo.getStep(scrollView) < 0) && (MyScrollViewTo.getOffset(scrollView) < 0))
          || ((MyScrollViewTo.getStep(scrollView) > 0) && (MyScrollViewTo
              .getOffset(scrollView) > 0))) {
        MyScrollViewTo.setOffset(scrollView, 0);
      }
      MyScrollViewTo.getScrollView(scrollView).scrollTo(0, 
          MyScrollViewTo.getOffset(scrollView));
      sendEmptyMessageDelayed(0, 5L);
    }
  }
}
