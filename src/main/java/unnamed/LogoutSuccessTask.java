/*
 * Completes a successful logout. It clears the application-wide logged-in flag and returns result
 * code 10099 with an isFromUserInfo extra to the caller. It then shows a success toast and
 * finishes the options activity.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client3475370.MyApplication;
import cn.ralrotra.client3475370.OptionListActivity;
import cn.ralrotra.client3475370.R;

/**
 * 退出请求任务成功
 * 
 */
final class LogoutSuccessTask implements Runnable {
  /**
   * 本类对应的Task
   */
  private LogoutTask task;

  /**
   * 构造方法
   * 
   * @param logoutTask LogoutTask
   */
  LogoutSuccessTask(final LogoutTask logoutTask) {
    this.task = logoutTask;
  }

  /**
   * 退出请求成功，维护MyApplication登录状况
   * 
   * @see java.lang.Runnable#run()
   */
  @Override
  public void run() {
    MyApplication.loggedIn = false;
    Intent intent = new Intent();
    // The activity's fromUserInfo flag is passed back along with the result.
    intent.putExtra("isFromUserInfo",
      this.task.listener.owner.adapter.activity.fromUserInfo);
    this.task.listener.owner.adapter.activity.setResult(
      10099, intent);
    Toast.makeText(
        this.task.listener.owner.adapter.activity,
        this.task.listener.owner.adapter.activity.getString(R.string.opt_success),
        Toast.LENGTH_SHORT).show();
    this.task.listener.owner.adapter.activity.finish();
    // finish() does not destroy the activity at once, so the progress dialog can still be
    // dismissed on it afterwards.
    OptionListActivity.getProgressDialog(
        this.task.listener.owner.adapter.activity).dismiss();
  }
}
