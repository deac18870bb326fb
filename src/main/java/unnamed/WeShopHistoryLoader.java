/*
 * Starts a new thread on each loadHistory call to run HistoryLoadRunnable, which gets this loader
 * and through it the public list view.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopMessageHistroyListView;

public class WeShopHistoryLoader {

  public final WeShopMessageHistroyListView listView;

  public WeShopHistoryLoader(WeShopMessageHistroyListView listView) {
    this.listView = listView;
  }

  public void loadHistory() {
    new Thread(new HistoryLoadRunnable(this)).start();
  }
}
