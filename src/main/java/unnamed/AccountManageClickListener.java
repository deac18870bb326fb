/*
 * Handles a dialog button press by opening ManageAccountActivity with the isExtends extra set to
 * true. The activity that starts it is reached through the owning prompt's adapter.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3475370.ManageAccountActivity;

/**
 * 点击管理账号监听器
 * 
 */
final class AccountManageClickListener implements
    DialogInterface.OnClickListener {
  /**
   * 创建本监听器的对象
   */
  private ManageAccountPrompt owner;

  /**
   * 构造方法
   * 
   * @param holder 创建本监听器的对象
   */
  AccountManageClickListener(final ManageAccountPrompt holder) {
    this.owner = holder;
  }

  /**
   * 启动管理账号界面
   * 
   * @param dialog DialogInterface
   * @param id Dialog按钮Id
   */
  @Override
  public void onClick(final DialogInterface dialog, final int id) {
    // The owner.adapter.activity chain supplies both the Context for the explicit Intent and the
    // activity that launches it.
    Intent intent = new Intent(this.owner.adapter.activity,
      ManageAccountActivity.class);
    intent.putExtra("isExtends", true);
    this.owner.adapter.activity.startActivity(intent);
  }
}
