/*
 * Builds an ActionView's form once its data is loaded, then marks the view initialized. Layout
 * type 0 adds each field to the container, completes the fields and appends a row of buttons; any
 * other type hands the form to buildCustomLayout. After the title is set, it replays and clears
 * any result the activity-result handler stored while the view was not yet initialized.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.ActionView;

import java.util.ArrayList;

public final class InitActionViewRunnable implements Runnable {
  final ActionView view;

  public InitActionViewRunnable(ActionView view) {
    this.view = view;
  }

  public final void run() {
    if (ActionView.getForm(this.view).layoutType == 0) {
      int count = ActionView.getForm(this.view).fields.size();
      for (int i = 0; i < count; i++)
        try {
          ActionView.addField(
              this.view,
              ActionView.getContainer(this.view),
              ActionView.getForm(this.view).fields
                  .get(i), i);
        } catch (Exception e) {}

      ActionView.completeFields(this.view);

      LinearLayout layout = new LinearLayout(ActionView.getBaseActivity(this.view));
      layout.setLayoutParams(new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      layout.setOrientation(LinearLayout.HORIZONTAL);
      // The buttons line up at the top right.
      layout.setGravity(Gravity.TOP | Gravity.RIGHT);

      if ((ActionView.getForm(this.view).buttons != null)
          && (ActionView.getForm(this.view).buttons.size() > 0)) {
        for (int i = 0; i < ActionView.getForm(this.view).buttons.size(); i++) {
          Button button = new Button(
              ActionView.getBaseActivity(this.view));
          button.setBackgroundResource(
            R.drawable.form_button);
          button.setTextColor(this.view.getResources().getColor(
              R.color.form_button_text));
          button.setText(ActionView
              .getForm(this.view).buttons.get(i).title);
          button.setTextSize(20.0F);
          button.setPadding(60, 15, 60, 15);

          ActionItem item = ActionView
              .getForm(this.view).buttons.get(i);
          ArrayList list = ActionView
              .getForm(this.view).fields;
          // Each button submits its own action with the full field list of the form.
          button.setOnClickListener(new ButtonClickListener(
              this, item, list));

          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
          params.setMargins(0, 20, 8, 0);

          layout.addView(button, params);
          // The row is removed and added again on each pass, so the container holds it once, after
          // the fields, with every button made so far; with no buttons the row is never added.
          ActionView.getContainer(this.view).removeView(
              layout);
          ActionView.getContainer(this.view).addView(
              layout, new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
      }
    } else {
      ActionView.buildCustomLayout(this.view, ActionView.getContainer(this.view),
          ActionView.getForm(this.view));
    }

    ActionView.getBaseActivity(this.view).setTitleText(
        ActionView.getForm(this.view).title, null);
    // Initialized is set before the pending result is replayed, so that result is handled against
    // the built form; results that arrive after this point are handled straight away.
    ActionView.setInitialized(this.view, true);
    if (ActionView.hasPendingResult(this.view)) {
      this.view.handleActivityResult(ActionView.getPendingRequestCode(this.view),
          ActionView.getPendingResultCode(this.view),
          ActionView.getPendingData(this.view));
      ActionView.setHasPendingResult(this.view, false);
    }
  }
}
