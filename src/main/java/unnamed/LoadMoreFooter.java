package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.XListView;

/**
 * Footer row for a list: a loading area, a progress bar and a hint text.
 */
public final class LoadMoreFooter extends LinearLayout {
  private Context context;
  private TextView hintText;
  private View loadingView;
  private View progressBar;

  public LoadMoreFooter(XListView listView, Context context) {
    super(context);
    this.context = context;
    LinearLayout layout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);
    addView(layout);
    // Width fills the parent, height wraps content.
    layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    this.loadingView = layout.findViewById(R.id.xlistview_footer_content);
    this.progressBar = layout.findViewById(R.id.xlistview_footer_progressbar);
    this.hintText = ((TextView) layout.findViewById(R.id.xlistview_footer_hint_textview));
  }

  /**
   * State 0 hides hint and progress bar, 1 shows a hint, 2 shows the progress bar with the hint,
   * any other value shows a different hint.
   */
  public final void setState(int state) {
    // Both views start invisible so each branch only has to show what it needs.
    this.hintText.setVisibility(View.INVISIBLE);
    this.progressBar.setVisibility(View.INVISIBLE);
    if (state == 1) {
      this.hintText.setVisibility(View.VISIBLE);
      this.hintText.setText(R.string.xlistview_footer_hint_ready);
    } else if (state == XListView.STATE_LOADING) {
      this.progressBar.setVisibility(View.VISIBLE);
      this.hintText.setVisibility(View.VISIBLE);
    } else if (state == XListView.STATE_HIDDEN) {
      this.hintText.setVisibility(View.GONE);
      this.progressBar.setVisibility(View.GONE);
    } else {
      this.hintText.setVisibility(View.VISIBLE);
      this.hintText.setText(R.string.xlistview_footer_hint_normal);
    }
  }

  /**
   * Negative heights are ignored and leave the current margin.
   */
  public final void setBottomMargin(int height) {
    if (height < 0) {
      return;
    } else {
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.loadingView
            .getLayoutParams();
      layoutParams.bottomMargin = height;
      this.loadingView.setLayoutParams(layoutParams);
    }
  }

  public final int getBottomMargin() {
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.loadingView
        .getLayoutParams();
    return layoutParams.bottomMargin;
  }

  /**
   * Height 0 hides the loading area but keeps it in the layout.
   */
  public final void collapse() {
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.loadingView
        .getLayoutParams();
    layoutParams.height = 0;
    this.loadingView.setLayoutParams(layoutParams);
  }

  public final void expand() {
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.loadingView
        .getLayoutParams();
    // Restores wrap-content height.
    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    this.loadingView.setLayoutParams(layoutParams);
  }
}
