package unnamed;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

/**
 * Updates the follow button text and follower count on the UI thread.
 */
final class PersonalCenterHeaderUpdater implements Runnable {
    private PersonalCenterRefetchTask owner;

    PersonalCenterHeaderUpdater(
            PersonalCenterRefetchTask task) {
        this.owner = task;
    }

    @Override
    public final void run() {
        // When followed, an animation also starts on the header view.
        if (WeShopPersonalCenterView.F(this.owner.owner.view).followed) {
            WeShopPersonalCenterView.G(this.owner.owner.view)
                    .setText(
                            WeShopPersonalCenterView.c(this.owner.owner.view)
                                    .getResources().getString(R.string.pc_followed));
            WeShopPersonalCenterView.I(this.owner.owner.view).startAnimation(
                    WeShopPersonalCenterView.H(this.owner.owner.view));
        } else {
            WeShopPersonalCenterView.G(this.owner.owner.view)
                    .setText(
                            WeShopPersonalCenterView.c(this.owner.owner.view)
                                    .getResources().getString(R.string.pc_follow)
                                    + "TA");
        }
        // The follower count is appended after a space.
        WeShopPersonalCenterView.J(this.owner.owner.view).setText(
                WeShopPersonalCenterView.c(this.owner.owner.view)
                        .getResources().getString(R.string.pc_followers)
                        + " "
                        + WeShopPersonalCenterView.F(this.owner.owner.view).followerCount);
    }
}
