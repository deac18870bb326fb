/*
 * Places a text field that takes the free width beside a send button. The button's click listener
 * gets this view and reaches the text, the keyboard service and the send listener through the
 * static getters. The send listener is whatever setOnSendListener stored last, so it is null until
 * that is called.
 */
package cn.ralrotra.client3475370.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client3475370.R;
import unnamed.SendMessageClickListener;

/** A message input with a send button; the button tells the send listener and hides the keyboard. */
public class MySendMessage extends LinearLayout {
    /**
     * The callback gets no arguments, so an implementation reads the text itself, for example
     * through getInput.
     */
    public interface OnSendListener {
        void onSend();
    }

    private EditText input;
    private InputMethodManager inputManager;
    private OnSendListener onSend;

    public MySendMessage(Context context) {
        super(context);
        init(context);
    }

    public MySendMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // The input method service is looked up once here and kept for the click listener to use.
        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        input = new EditText(context);
        Button send = new Button(context);
        send.setText(R.string.send_message);
        send.setOnClickListener(new SendMessageClickListener(this));
        // A width of 0 and weight 1 give the field all the width the button leaves.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public static OnSendListener getOnSendListener(MySendMessage view) {
        return view.onSend;
    }

    public static InputMethodManager getInputManager(MySendMessage view) {
        return view.inputManager;
    }

    public static EditText getInput(MySendMessage view) {
        return view.input;
    }

    /**
     * Replaces any earlier listener; passing null removes it.
     */
    public void setOnSendListener(OnSendListener listener) {
        onSend = listener;
    }
}
