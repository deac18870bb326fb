/*
 * Posted by PersonalCenterKidFourLoader after a failed status or an exception; it only dismisses
 * the loading dialog and leaves the kid=4 items and adapter untouched.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

final class PersonalCenterKidFourErrorHandler implements Runnable {
    private PersonalCenterKidFourLoader owner;

    PersonalCenterKidFourErrorHandler(
            PersonalCenterKidFourLoader loader) {
        this.owner = loader;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getDialog(this.owner.view)
                .dismiss();
    }
}
