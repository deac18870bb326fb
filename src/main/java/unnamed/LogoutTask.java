package unnamed;

import cn.ralrotra.client3475370.OptionListActivity;

/**
 * 退出请求任务
 * 
 */
final class LogoutTask implements Runnable {
  /**
   * 本类对应的Listener
   */
  final LogoutClickListener listener;

  /**
   * 构造方法
   * 
   * @param holderListener 持有本例的Listener
   */
  LogoutTask(final LogoutClickListener holderListener) {
    this.listener = holderListener;
  }

  /**
   * 执行退出请求，发到UI线程处理
   * 
   * @see java.lang.Runnable#run()
   */
  @Override
  public void run() {
    try {
      // URL并连接
      OptionListActivity activity = this.listener.owner.adapter.activity;
      String url = ApiConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLogout."
          + ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(activity);
      // Only the "StatusInfo" node of the response decides success.
      StatusResult result = new StatusResult(HttpClient.request(activity, url, 0,
          true, false).getField("StatusInfo"));

      if (result.success) {
        this.listener.owner.adapter.activity.handler.post(new LogoutSuccessTask(this));
      } else {
        this.listener.owner.adapter.activity.handler.post(new LogoutFailureTask(this));
      }
    } catch (Exception ex) {
      // An exception fails the logout as a refusal does, which also closes the progress dialog.
      ex.printStackTrace();
      this.listener.owner.adapter.activity.handler.post(new LogoutFailureTask(this));
    }
  }
}
