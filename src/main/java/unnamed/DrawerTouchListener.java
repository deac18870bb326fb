/*
 * Touch listener for the personal center's pull-down header. While the drag offset is negative, it
 * moves the header by changing its top margin. On release it either triggers releaseToRefresh or
 * hides the hint, then animates the header back with DrawerAnimTask. It only reads pullOffset and
 * never writes it. Returning false leaves the event to other handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

public final class DrawerTouchListener implements View.OnTouchListener {
    private WeShopPersonalCenterView view;

    public DrawerTouchListener(WeShopPersonalCenterView centerView) {
        this.view = centerView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // on release: pulled far enough triggers the action, otherwise hide the hint
        if (event.getAction() == MotionEvent.ACTION_UP)
            if (WeShopPersonalCenterView.getView(this.view).pullOffset < -100)
                WeShopPersonalCenterView.releaseToRefresh(this.view);
            else
                WeShopPersonalCenterView.getReleaseHint(this.view).setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) WeShopPersonalCenterView
                .getPullHeader(this.view).getLayoutParams();
        // The margin is -(150 dp + offset/2). For example, at 2x density 150 dp is 300 px, so an
        // offset of -120 gives -(300 - 60) = -240, lowering the header by 60 px.
        if ((WeShopPersonalCenterView.getView(this.view).pullOffset < 0)
                && (event.getAction() == MotionEvent.ACTION_MOVE)) {
            // Past -100 the release hint appears, the same threshold checked on ACTION_UP.
            if (WeShopPersonalCenterView.getView(this.view).pullOffset < -100)
                WeShopPersonalCenterView.getReleaseHint(this.view)
                        .setVisibility(View.VISIBLE);
            layoutParams
                    .setMargins(
                    0,
                    -(AppUtils.dipToPx(WeShopPersonalCenterView.getActivity(this.view),
                            150.0F) + WeShopPersonalCenterView.getView(this.view).pullOffset / 2),
                    0, 0);
            WeShopPersonalCenterView.getPullHeader(this.view)
                    .setLayoutParams(layoutParams);
        } else if ((event.getAction() == MotionEvent.ACTION_UP)
                || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
            // animate the header back from its current offset
            int distance = AppUtils.dipToPx(WeShopPersonalCenterView.getActivity(this.view),
                    150.0F)
                    - Math.abs(((LinearLayout.LayoutParams) WeShopPersonalCenterView
                            .getPullHeader(this.view).getLayoutParams()).topMargin);
            // distance is 150 dp minus the size of the current top margin; -10 is passed unchanged
            // as DrawerAnimTask's second argument.
            new DrawerAnimTask(this.view).execute(new Integer[] {
                    Integer.valueOf(distance), Integer.valueOf(-10) });
        }
        return false;
    }
}
