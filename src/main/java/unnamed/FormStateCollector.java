/*
 * Saves each form field's input into a bundle under its definition key: the text for EditText
 * fields and the selected position for Spinner fields. Fields with other views are skipped, and a
 * repeated key keeps the last field's value.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.ralrotra.client3475370.view.ActionView;

public final class FormStateCollector implements SaveStateCallback {
  private ActionView view;

  public FormStateCollector(ActionView view) {
    this.view = view;
  }

  @Override
  public final void saveState(Bundle bundle) {
    for (FormField field : ActionView.getFormFields(this.view)) {
      if (field.view instanceof EditText)
        bundle.putString(field.definition.key, ((EditText) field.view).getText()
          .toString());
      else if (field.view instanceof Spinner)
        bundle
          .putInt(field.definition.key, ((Spinner) field.view).getSelectedItemPosition());
    }
  }
}
