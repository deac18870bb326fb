/*
 * Carries a failed load status from LoadDataTask to the view's handler and shows it through the
 * owner's showResultDialog with the view's base activity.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

final class LoadResultPoster
  implements Runnable
{
  private String text;
  private StatusResult result;
  private LoadDataTask task;

  LoadResultPoster(LoadDataTask taskRef, StatusResult resultRef, String textRef)
  {
    this.task = taskRef;
    this.result = resultRef;
    this.text = textRef;
  }

  @Override
  public final void run()
  {
    this.task.owner.showResultDialog(CListGridImgTxtView.getBaseActivity(this.task.owner), this.result);
    ArrayList list = new ArrayList();
    HashMap map = new HashMap();
    map.put("text", this.text);
    list.add(map);
  }
}
