package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3475370.view.WeShopShopHomeView;

/**
 * Touch listener that shrinks an empty search box back to its
 * normal size and hides the keyboard.
 */
public final class SearchBoxTouchHandler implements View.OnTouchListener {
    private WeShopShopHomeView view;

    public SearchBoxTouchHandler(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Popups and search box animation state are cleared on every touch, whether or not the box is
        // empty.
        WeShopShopHomeView.getActivity(view).dismissPopups();

        WeShopShopHomeView.getSearchBoxAnimation(view).reset();

        // revert to the size we had previously had and make the search box
        // look like it used to (not in focus)
        if ("".equals(WeShopShopHomeView.getSearchBox(view).getText().toString().trim())) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchBox(view).getLayoutParams();
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchBox(view).setLayoutParams(params);
            WeShopShopHomeView.getSearchBox(view).setFocusable(false);
            WeShopShopHomeView.setFocused(view, false);

            // hide the input method
            InputMethodManager imm = (InputMethodManager) WeShopShopHomeView.getActivity(view).getSystemService(Context.INPUT_METHOD_SERVICE);
            // The search box's window is the activity's, and its token needs no focused view.
            imm.hideSoftInputFromWindow(WeShopShopHomeView.getSearchBox(view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false leaves the event unconsumed so normal touch handling continues.
        return false;
    }
}
