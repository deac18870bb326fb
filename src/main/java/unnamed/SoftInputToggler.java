/*
 * TimerTask that toggles the soft keyboard of the shop home view's activity when the timer fires:
 * it shows the keyboard if hidden and hides it if shown. It runs on the Timer's thread, not the UI
 * thread.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3475370.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * Timer task that toggles the soft input (keyboard).
 */
public final class SoftInputToggler extends TimerTask {
    private WeShopShopHomeView view;

    public SoftInputToggler(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) WeShopShopHomeView.getActivity(view).getSystemService(Context.INPUT_METHOD_SERVICE);
        // Show flags 0 and HIDE_NOT_ALWAYS mean that a keyboard the user explicitly opened is not
        // hidden by this call.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
