/*
 * Background task that requests the kid=2 feed page, 20 items at the current kid=2 index, by
 * appending &kid=2 to the action item's parameter. Unlike the other kid loaders, it records the
 * returned page index and count and sets the list's last-page flag itself, on the background
 * thread, before posting PersonalCenterKidTwoApplier. A failed status or an exception posts
 * PersonalCenterKidTwoErrorHandler.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

public final class PersonalCenterKidTwoLoader implements Runnable {
    final WeShopPersonalCenterView view;

    public PersonalCenterKidTwoLoader(
            WeShopPersonalCenterView centerView) {
        this.view = centerView;
    }

    @Override
    public final void run() {
        try {
            String url = WeShopPersonalCenterView.getActionItem(this.view).actionParam
                    + "&kid=2";
            HomePage page = ApiClient.getHomePage(
                    WeShopPersonalCenterView.getActivity(this.view), url,
                    WeShopPersonalCenterView.getKid2Index(this.view), 20);
            if (page.status.success) {
                WeShopPersonalCenterView.setKid2Index(this.view,
                        page.paging.pageIndex);
                WeShopPersonalCenterView.setKid2Count(this.view,
                        page.paging.pageCount);
                // For example, pageIndex 5 of pageCount 5 sets isLastPage, while 4 of 5 clears it;
                // this flag is written before the applier runs on the handler.
                if (WeShopPersonalCenterView.getKid2Index(this.view) == WeShopPersonalCenterView
                        .getKid2Count(this.view))
                    WeShopPersonalCenterView.getList(this.view).isLastPage = true;
                else
                    WeShopPersonalCenterView.getList(this.view).isLastPage = false;
                WeShopPersonalCenterView.getHandler(this.view).post(
                        new PersonalCenterKidTwoApplier(this, page));
            } else {
                // An unsuccessful status only dismisses the progress dialog, as an error does.
                WeShopPersonalCenterView.getHandler(this.view).post(
                        new PersonalCenterKidTwoErrorHandler(this));
            }
        } catch (Exception e) {
            // Because the error handler is posted from the catch as well, a throwing request still
            // dismisses the loading dialog.
            WeShopPersonalCenterView.getHandler(this.view).post(
                    new PersonalCenterKidTwoErrorHandler(this));
            e.printStackTrace();
        }
    }
}
