/*
 * Background task that refetches page 1 of the personal center, 20 entries, only to update the
 * profile. On success it stores the new profile and posts PersonalCenterHeaderUpdater to redraw
 * the follow header.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

final class PersonalCenterRefetchTask implements Runnable {
    final PersonalCenterResultListener owner;

    PersonalCenterRefetchTask(
            PersonalCenterResultListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        try {
            HomePage page = ApiClient.getHomePage(
                    WeShopPersonalCenterView.getActivity(this.owner.view), WeShopPersonalCenterView
                            .getActionItem(this.owner.view).actionParam, 1 , 20);
            if (page.status.success) {
                WeShopPersonalCenterView.setProfile(this.owner.view,
                        page.profile);
                WeShopPersonalCenterView.getHandler(this.owner.view).post(
                        new PersonalCenterHeaderUpdater(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
