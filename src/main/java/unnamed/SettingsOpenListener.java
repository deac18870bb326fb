/*
 * Opens the local settings screen when its view is clicked. The option list adapter's activity is
 * used both to build the explicit Intent and to start LocalSettingsActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.LocalSettingsActivity;

/**
 * 转到应用设置界面按钮事件监听器
 * 
 */
final class SettingsOpenListener implements View.OnClickListener {
  /**
   * OptionListAdapter
   */
  private OptionListAdapter host;

  /**
   * 构造方法
   * 
   * @param opListAdapter OptionListAdapter
   */
  SettingsOpenListener(final OptionListAdapter opListAdapter) {
    this.host = opListAdapter;
  }

  /**
   * 转到本地设置界面
   * 
   * @param v View
   */
  @Override
  public final void onClick(final View v) {
    // 转到本地设置界面
    Intent intent = new Intent(this.host.activity,
        LocalSettingsActivity.class);
    this.host.activity.startActivity(intent);
  }
}
