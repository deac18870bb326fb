/*
 * Background task that requests the kid=3 page of the personal center feed, 20 items at the
 * current kid=3 page index, by appending &kid=3 to the action item's parameter. Success posts a
 * PersonalCenterKidThreeApplier to the view's handler, and failure posts the matching error
 * handler.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

public final class PersonalCenterKidThreeLoader implements Runnable {
    final WeShopPersonalCenterView view;

    public PersonalCenterKidThreeLoader(
            WeShopPersonalCenterView centerView) {
        this.view = centerView;
    }

    @Override
    public final void run() {
        try {
            // For example, an actionParam of x?id=7 becomes x?id=7&kid=3.
            String url = WeShopPersonalCenterView.getActionItem(this.view).actionParam
                    + "&kid=3";
            HomePage page = ApiClient.getHomePage(
                    WeShopPersonalCenterView.getActivity(this.view), url, WeShopPersonalCenterView
                            .getKid3Index(this.view), 20);
            // An unsuccessful status only dismisses the progress dialog, as an error does.
            if (page.status.success)
                WeShopPersonalCenterView.getHandler(this.view).post(
                        new PersonalCenterKidThreeApplier(this, page));
            else
                WeShopPersonalCenterView.getHandler(this.view).post(
                        new PersonalCenterKidThreeErrorHandler(this));
        } catch (Exception e) {
            // Because the error handler is posted from the catch as well, an exception still
            // dismisses the loading dialog.
            WeShopPersonalCenterView.getHandler(this.view).post(
                    new PersonalCenterKidThreeErrorHandler(this));
            e.printStackTrace();
        }
    }
}
