/*
 * Lays out a minus button, a numeric text field that starts at 1, and a plus button in one row.
 * Separate listener objects, each given this view, handle the clicks and the typing. They reach
 * the text field, the max and the change listener through the static getters. setCount writes the
 * field and getValue parses it back.
 */
package cn.ralrotra.client3475370.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client3475370.R;
import unnamed.OnRangeChangeListener;
import unnamed.RangeDecreaseListener;
import unnamed.RangeIncreaseListener;
import unnamed.RangeTextWatcher;

/**
 * A count picker: minus, the count as typed input, plus. The count stays between 1 and the max
 * (at most 99999); each change is told to the change listener.
 */
public class MyRange extends LinearLayout {
    private EditText input;
    /**
     * setMax only stores the new bound; it does not change the count already shown.
     */
    private int max = 99999;
    private OnRangeChangeListener onChange;

    public MyRange(Context context) {
        super(context);
        init(context);
    }

    public MyRange(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText(R.string.range_minus);
        minus.setOnClickListener(new RangeDecreaseListener(this));
        input = new EditText(context);
        // TYPE_CLASS_NUMBER brings up a digit keyboard, so the typed text is normally digits only.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setGravity(Gravity.CENTER);
        input.setText("1");
        input.addTextChangedListener(new RangeTextWatcher(this));
        Button plus = new Button(context);
        plus.setText(R.string.range_plus);
        plus.setOnClickListener(new RangeIncreaseListener(this));
        addView(minus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A width of 0 with weight 1 gives the field all the space left between the two buttons.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(plus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public static EditText getInput(MyRange range) {
        return range.input;
    }

    public static int getMax(MyRange range) {
        return range.max;
    }

    public static OnRangeChangeListener getOnChangeListener(MyRange range) {
        return range.onChange;
    }

    /**
     * setText fires the same text watcher as typing does, so a count set here is handled like one
     * the user typed.
     */
    public void setCount(int count) {
        input.setText("" + count);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setOnChange(OnRangeChangeListener listener) {
        onChange = listener;
    }

    /**
     * Parses the field as it stands. An empty field, or digits too many for an int, make
     * Integer.parseInt throw NumberFormatException.
     */
    public int getValue() {
        return Integer.parseInt(input.getText().toString());
    }
}
