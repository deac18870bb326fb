/*
 * Background task that fetches detail data from the URL in the profile's detail field. On success
 * it posts a DetailResultApplier to the view's handler, so the result is applied on that handler's
 * thread.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

public final class PersonalCenterDetailLoader implements Runnable {
    final WeShopPersonalCenterView view;

    public PersonalCenterDetailLoader(
            WeShopPersonalCenterView centerView) {
        this.view = centerView;
    }

    @Override
    public final void run() {
        try {
            DetailResult result = ApiClient.loadDetail(
                    WeShopPersonalCenterView.getActivity(this.view),
                    WeShopPersonalCenterView.getProfile(this.view).detail.url);
            if (result.status.success)
                WeShopPersonalCenterView.getHandler(this.view).post(
                        new DetailResultApplier(this, result));
        } catch (Exception e) {
            // Exceptions, like an unsuccessful status, are only printed and post nothing to the
            // handler.
            e.printStackTrace();
        }
    }
}
