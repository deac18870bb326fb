/*
 * Raises a MyRange input by one while it is below both 99999 and the range's max, then moves the
 * cursor to the end and reports the value to the change listener if one is set. For example, with
 * max 10 the text "10" stays 10 but is still reported. Text that does not parse is reset to "1"
 * without a report.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.component.MyRange;

public final class RangeIncreaseListener implements View.OnClickListener {
  private MyRange range;

  public RangeIncreaseListener(MyRange range) {
    this.range = range;
  }

  public final void onClick(View view) {
    try {
      if ((Integer.parseInt(MyRange.getInput(range).getText().toString()) < 99999)
          && (Integer.parseInt(MyRange.getInput(range).getText().toString()) < 
            MyRange.getMax(range))) {
        MyRange.getInput(range).setText("" + (Integer.parseInt(MyRange.getInput(range).getText()
          .toString()) + 1));
      }
      MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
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
