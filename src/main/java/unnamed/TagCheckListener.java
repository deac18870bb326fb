/*
 * Keeps a comma-ended list of checked tag values per catalog entry key in the view's
 * checked-values pairs, such as "a,b,". Checking a box appends its tag value to each pair with the
 * entry's key unless it is already there, and unchecking cuts it out.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.ralrotra.client3475370.view.ActionView;

public final class TagCheckListener implements CompoundButton.OnCheckedChangeListener {
  private ActionView view;
  private CatalogEntry item;

  public TagCheckListener(ActionView view, CatalogEntry item) {
    this.view = view;
    this.item = item;
  }

  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // The button's tag must hold the OptionItem whose value this box stands for.
    OptionItem tag = (OptionItem) button.getTag();

    if (isChecked) {
      if ((ActionView.getCheckedValues(this.view) != null)
          && (ActionView.getCheckedValues(this.view).size() > 0)) {
        for (int i = 0; i < ActionView.getCheckedValues(this.view).size(); i++) {
          if (ActionView.getCheckedValues(this.view).get(i).first.equals(this.item.key)) {
            // A value already present is skipped; the commas keep one inside another value apart.
            if (("," + ActionView.getCheckedValues(this.view).get(i).second)
                .indexOf("," + tag.value + ",") >= 0)
              continue;
            LabelPair pair = ActionView.getCheckedValues(this.view).get(i);
            pair.second = (pair.second + tag.value + ",");
          }
        }
      } else {
        // The first checked value starts a new pair for the entry's key, holding "value,".
        ActionView.getCheckedValues(this.view).add(
            new LabelPair(this.view, this.item.key, tag.value
                + ","));
      }
    } else {
      // Unchecking removes the whole "value," from every entry with the same key.
      for (int i = 0; i < ActionView.getCheckedValues(this.view).size(); i++) {
        if (ActionView.getCheckedValues(this.view).get(i).first
            .equals(this.item.key)) {
          if (ActionView.getCheckedValues(this.view).get(i).second.indexOf(tag.value) < 0)
            continue;
          // Prefixing a comma lets the first value match too: ",a,b," with b unchecked becomes
          // ",a," and then "a," after the leading comma is dropped.
          ActionView.getCheckedValues(this.view).get(i).second =
              ("," + ActionView.getCheckedValues(this.view).get(i).second).replace(
              "," + tag.value + ",", ",").substring(1);
        }
      }
    }
  }
}
