package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.OptionListActivity;

/**
 * 退出登录按钮事件监听器
 * 
 */
final class LogoutClickListener implements DialogInterface.OnClickListener {
  /**
   * 创建本监听器的对象
   */
  final LogoutPrompt owner;

  /**
   * 构造方法
   * 
   * @param holder 创建本监听器的对象
   */
  LogoutClickListener(final LogoutPrompt holder) {
    this.owner = holder;
  }

  /**
   * 向服务器发出退出登录请求
   * 
   * @param dialog DialogInterface
   * @param which 按钮索引号
   */
  @Override
  public void onClick(final DialogInterface dialog,
      final int which) {
    // 显示进度条
    OptionListActivity.getProgressDialog(this.owner.adapter.activity).show();

    // 启动退出登录线程
    new Thread(new LogoutTask(this)).start();
  }
}
