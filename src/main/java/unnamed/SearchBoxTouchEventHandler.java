package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3475370.view.WeShopShopHomeView;

/**
 * Same collapse logic as the touch listeners, but the search box animation is not reset here.
 */
public final class SearchBoxTouchEventHandler implements TouchEventListener {
    private WeShopShopHomeView view;

    public SearchBoxTouchEventHandler(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public void onTouch(MotionEvent event) {
        WeShopShopHomeView.getActivity(view).dismissPopups();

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
    }
}
