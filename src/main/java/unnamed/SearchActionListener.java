/*
 * Handles the keyboard's search action for the shop home view. It marks a search as in progress,
 * hides the keyboard, restarts paging at 0 and starts a search with the view's category and tag,
 * then shrinks and clears the search box. Any other action id is ignored, and false is returned in
 * every case, so the editor's default action handling still runs.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.view.WeShopShopHomeView;

/**
 * Performs a search when the search action is pressed on
 * the onscreen keyboard.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    private WeShopShopHomeView view;

    public SearchActionListener(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) { // actionID 3
            WeShopShopHomeView.setSearching(view, true);
            WeShopShopHomeView.setFocused(view, false);

            InputMethodManager imm = (InputMethodManager) WeShopShopHomeView.getActivity(view).getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(WeShopShopHomeView.getActivity(view).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // The page is reset before the search so that the next request asks for the first page
            // instead of continuing an earlier result.
            WeShopShopHomeView.setPage(view, 0); // initialize page

            if (!WeShopShopHomeView.getSearchBox(view).getText().equals("")) {
                WeShopShopHomeView.setKeyword(view, WeShopShopHomeView.getSearchBox(view).getText().toString());
            } else {
                WeShopShopHomeView.setKeyword(view, "");
            }

            // The search receives the view's current category id and tag, so these stay as they
            // were while the keyword state is set and cleared around this call.
            view.search(WeShopShopHomeView.getCategoryId(view), "", WeShopShopHomeView.getTag(view));

            // reset it so that it's ready for reuse.
            WeShopShopHomeView.setKeyword(view, "");

            // Collapsing works like the touch handlers: the width goes back to WRAP_CONTENT, the
            // text is cleared and focusability is removed, so the box takes no input until
            // something makes it focusable again.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchBox(view).getLayoutParams();
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchBox(view).setText("");
            WeShopShopHomeView.getSearchBox(view).setLayoutParams(params);
            WeShopShopHomeView.getSearchBox(view).setFocusable(false);
        }
        return false;
    }
}
