/*
 * Inflates the login layout into itself and wires the send-code button, the login button and the
 * two links to listener objects that each receive this view. Those listeners reach the inputs, the
 * send button, the activity, the Handler and the keyboard service only through the public static
 * accessors, which take the view as their argument. The Handler binds to the thread that builds
 * the view, so work posted to it from another thread returns there.
 */
package cn.ralrotra.client3475370.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.EmptyDialogClickListener;
import unnamed.FirstLinkClickListener;
import unnamed.LoginSendCodeClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.SecondLinkClickListener;

/** The shop's phone-code login (action 200004): phone, code with its send button, login, two links. */
public class WeShopLoginView extends RelativeLayout {
    private final BaseActivity activity;
    private final EditText phoneInput;
    private final EditText codeInput;
    private final Button sendCodeButton;
    /**
     * Created with the constructing thread's Looper, so runnables posted to it from background
     * work run on that thread.
     */
    private final Handler uiHandler = new Handler();
    private final InputMethodManager inputMethodManager;

    public WeShopLoginView(Context context) {
        super(context);
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The context must be a BaseActivity; any other Context fails here with
        // ClassCastException.
        activity = (BaseActivity) context;
        // Fetched once and kept, so the accessor returns the same manager on every call.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inflate(context, R.layout.weshop_login, this);
        phoneInput = (EditText) findViewById(R.id.weshop_login_phone);
        codeInput = (EditText) findViewById(R.id.weshop_login_code);
        sendCodeButton = (Button) findViewById(R.id.weshop_login_send);
        sendCodeButton.setOnClickListener(new LoginSendCodeClickListener(this));
        findViewById(R.id.weshop_login_button).setOnClickListener(new PhoneLoginClickListener(this));
        findViewById(R.id.weshop_login_first_link).setOnClickListener(new FirstLinkClickListener(this));
        findViewById(R.id.weshop_login_second_link).setOnClickListener(new SecondLinkClickListener(this));
    }

    public static BaseActivity getActivity(WeShopLoginView v) {
        return v.activity;
    }

    public static EditText getPhoneInput(WeShopLoginView v) {
        return v.phoneInput;
    }

    public static EditText getCodeInput(WeShopLoginView v) {
        return v.codeInput;
    }

    public static Button getSendCodeButton(WeShopLoginView v) {
        return v.sendCodeButton;
    }

    public static Handler getUiHandler(WeShopLoginView v) {
        return v.uiHandler;
    }

    public static InputMethodManager getInputMethodManager(WeShopLoginView v) {
        return v.inputMethodManager;
    }

    public static void showMessage(WeShopLoginView v, BaseActivity act, String message) {
        // The positive button is handled by EmptyDialogClickListener, which gets this view; unlike
        // the other shop views' message dialogs, this one sets no icon.
        new AlertDialog.Builder(act).setTitle(R.string.info).setMessage(message)
                .setPositiveButton(R.string.ok, new EmptyDialogClickListener(v)).show();
    }
}
