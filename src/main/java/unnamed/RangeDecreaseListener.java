/*
 * Lowers a MyRange input by one only when its value is above 1, so 1 stays 1, then reports the
 * current value to the range's change listener if one is set. Text that is not a whole number,
 * such as an empty field, is reset to "1" and the listener is not told.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3475370.component.MyRange;

public final class RangeDecreaseListener implements View.OnClickListener {
  private MyRange range;

  public RangeDecreaseListener(MyRange range) {
    this.range = range;
  }

  public final void onClick(View view) {
    try {
      int val = Integer.parseInt(MyRange.getInput(range).getText().toString());
      if (val > 1) {
        EditText text = MyRange.getInput(range);
        val--;
        text.setText("" + val);
        MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
      }
      if (MyRange.getOnChangeListener(range) != null) {
        MyRange.getOnChangeListener(range).onRangeChanged(
        Integer.parseInt(MyRange.getInput(range).getText().toString()));
      }
    } catch (NumberFormatException e) {
      MyRange.getInput(range).setText("1");
      MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
    }
  }
}
