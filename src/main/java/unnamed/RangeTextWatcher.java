package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3475370.component.MyRange;

/**
 * Clamps typed input to at most five characters and at most the range's max, then reports the
 * parsed value.
 */
public final class RangeTextWatcher implements TextWatcher {
  private MyRange range;

  public RangeTextWatcher(MyRange range) {
    this.range = range;
  }

  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    // Five characters matches the 99999 ceiling used by the increase button.
    if (charSequence.length() > 5) {
      MyRange.getInput(range).setText(charSequence.subSequence(0, 5));
    }

    // Empty text is allowed through unclamped; the parse here is only reached for non-empty text,
    // and it reads the text as cut above. Text that does not parse is left as it is.
    try {
      if ((charSequence.length() != 0) && (Integer.parseInt(MyRange.getInput(range).getText().toString()) > MyRange.getMax(range))) {
        MyRange.getInput(range).setText("" + MyRange.getMax(range));
      }
    } catch (NumberFormatException e) {
    }

    MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
  }

  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  /**
   * Text that does not parse, such as empty input, is not reported to the change listener.
   */
  public final void afterTextChanged(Editable editable) {
    try {
      if (MyRange.getOnChangeListener(range) != null) {
        MyRange.getOnChangeListener(range).onRangeChanged(Integer.parseInt(MyRange.getInput(range).getText().toString()));
      }
    } catch (NumberFormatException e) {
    }
  }
}
