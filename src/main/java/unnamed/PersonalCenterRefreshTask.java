/*
 * Runnable wrapper that calls the view's refresh method, so a refresh can be passed wherever a
 * Runnable is accepted.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable {
    private WeShopPersonalCenterView view;

    public PersonalCenterRefreshTask(WeShopPersonalCenterView centerView) {
        this.view = centerView;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.refresh(this.view);
    }
}
