/*
 * Posted by PersonalCenterLoader on failure; it dismisses the loading dialog on the handler's
 * thread and leaves the list and stored entries unchanged.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

final class PersonalCenterErrorHandler implements Runnable {
    private PersonalCenterLoader owner;

    PersonalCenterErrorHandler(PersonalCenterLoader loader) {
        this.owner = loader;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getDialog(this.owner.view)
                .dismiss();
    }
}
