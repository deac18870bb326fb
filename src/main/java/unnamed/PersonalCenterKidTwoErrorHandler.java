/*
 * Posted by PersonalCenterKidTwoLoader after a failed status or an exception; it only dismisses
 * the loading dialog and leaves the pictures and adapter untouched.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

final class PersonalCenterKidTwoErrorHandler implements Runnable {
    private PersonalCenterKidTwoLoader owner;

    PersonalCenterKidTwoErrorHandler(
            PersonalCenterKidTwoLoader loader) {
        this.owner = loader;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getDialog(this.owner.view)
                .dismiss();
    }
}
