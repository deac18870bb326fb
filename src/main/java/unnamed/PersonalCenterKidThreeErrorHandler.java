/*
 * Posted by PersonalCenterKidThreeLoader after a failed status or an exception; it only dismisses
 * the loading dialog and leaves the kid=3 items and adapter untouched.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

final class PersonalCenterKidThreeErrorHandler implements Runnable {
    private PersonalCenterKidThreeLoader owner;

    PersonalCenterKidThreeErrorHandler(
            PersonalCenterKidThreeLoader loader) {
        this.owner = loader;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getDialog(this.owner.view)
                .dismiss();
    }
}
