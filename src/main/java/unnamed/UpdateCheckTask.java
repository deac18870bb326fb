/*
 * Runs an update check request and posts the outcome to the options activity's handler. A success
 * posts a download prompt with a composed message and the download URL, an unsuccessful status
 * posts a failure runnable with the response, and an exception posts an error runnable with that
 * exception.
 */
package unnamed;

import cn.ralrotra.client3475370.OptionListActivity;
import cn.ralrotra.client3475370.R;

/**
 * 更新检查任务
 * 
 */
final class UpdateCheckTask implements Runnable {
  /**
   * 创建本任务的对象
   */
  final UpdateCheckStarter owner;

  /**
   * 构造方法
   * 
   * @param holder 创建本任务的对象
   */
  UpdateCheckTask(final UpdateCheckStarter holder) {
    this.owner = holder;
  }

  /**
   * 执行更新检查
   */
  @Override
  public final void run() {
    try {
      // 构造检查URL并连接
      OptionListActivity activity = this.owner.adapter.activity;
      String url = ApiConfig.getServerUrl(activity, "") + "/utility/Update." + ApiConfig.pageExtension
          + "?" + ApiConfig.getCommonParams(activity);
      UpdateResponse result = new UpdateResponse(
          HttpClient.request(activity, url, 0, true, true));

      if (result.status.success) {
        // 有更新，通知用户并根据用户选择转到指定的页面下载
        String message = activity.getString(R.string.cl_title); // 检查更新
        // The prompt text is built line by line: title and headline, then version, then update
        // date, giving "title：headline\nversion label：<version>\nupdated label：<date>".
        message += "：" + activity.getString(R.string.cl_msghead_sup) + "\n"; // 新版本可以下载啦
        message += activity.getString(R.string.cl_item_version) + "："
            + result.version + "\n";
        message += activity.getString(R.string.cl_item_updated) + "："
            + result.updateDate;

        // UI线程中显示是否下载对话框
        activity.handler.post(new UpdatePromptRunnable(this, message, result.downloadUrl));
      } else {
        // 失败，UI线程中显示错误消息
        activity.handler.post(new UpdateFailureRunnable(this, result));
      }
    } catch (Exception ex) {
      // UI线程中显示错误消息
      this.owner.adapter.activity.handler
          .post(new UpdateErrorRunnable(this, ex));
    }
  }
}
