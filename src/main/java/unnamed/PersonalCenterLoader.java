/*
 * Background task that fetches the main personal center page, 20 entries at the current page
 * index, passing the action item's parameter unchanged. Success posts PersonalCenterApplier to the
 * view's handler; a failed status or any exception posts PersonalCenterErrorHandler.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

public final class PersonalCenterLoader implements Runnable {
    final WeShopPersonalCenterView view;

    public PersonalCenterLoader(WeShopPersonalCenterView centerView) {
        this.view = centerView;
    }

    @Override
    public final void run() {
        try {
            HomePage page = ApiClient.getHomePage(
                    WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView
                            .getActionItem(this.view).actionParam, WeShopPersonalCenterView
                            .getPageIndex(this.view), 20);
            // An unsuccessful status only dismisses the progress dialog, as an error does.
            if (page.status.success)
                WeShopPersonalCenterView.getHandler(this.view).post(
                        new PersonalCenterApplier(this, page));
            else
                WeShopPersonalCenterView.getHandler(this.view).post(
                        new PersonalCenterErrorHandler(this));
        } catch (Exception e) {
            // Because the error handler is posted from the catch as well, a throwing request still
            // dismisses the loading dialog.
            WeShopPersonalCenterView.getHandler(this.view).post(
                    new PersonalCenterErrorHandler(this));
            e.printStackTrace();
        }
    }
}
