/*
 * Reports a failed logout after LogoutTask posts it: a short opt_fail toast is shown, then the
 * options screen's progress dialog is closed. The activity is reached through the task's listener,
 * owner and adapter chain.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.OptionListActivity;
import cn.ralrotra.client3475370.R;

/**
 * 退出请求任务失败
 * 
 */
final class LogoutFailureTask implements Runnable {
  /**
   * 本类对应的Task
   */
  private LogoutTask task;

  /**
   * 构造方法
   * 
   * @param logoutTask LogoutTask
   */
  LogoutFailureTask(final LogoutTask logoutTask) {
    this.task = logoutTask;
  }

  /**
   * 退出请求失败，进度框dismiss并显示Toast
   * 
   * @see java.lang.Runnable#run()
   */
  @Override
  public void run() {
    Toast.makeText(
        this.task.listener.owner.adapter.activity,
        this.task.listener.owner.adapter.activity.getString(R.string.opt_fail),
        Toast.LENGTH_SHORT).show();
    OptionListActivity.getProgressDialog(
        this.task.listener.owner.adapter.activity).dismiss();
  }
}
