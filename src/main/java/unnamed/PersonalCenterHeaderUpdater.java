/*
 * Refreshes the follow header after PersonalCenterRefetchTask has stored a new profile. It sets
 * the follow button text from the followed flag, animates the follow icon when followed, and shows
 * the follower count. It reaches the view through two owner hops: the task, then its
 * PersonalCenterResultListener.
 */
package unnamed;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

final class PersonalCenterHeaderUpdater implements Runnable {
    private PersonalCenterRefetchTask owner;

    PersonalCenterHeaderUpdater(
            PersonalCenterRefetchTask task) {
        this.owner = task;
    }

    @Override
    public final void run() {
        // The profile is read when this runs, so it reflects whatever setProfile last stored
        // before the post was handled.
        if (WeShopPersonalCenterView.getProfile(this.owner.owner.view).followed) {
            WeShopPersonalCenterView.getFollowButton(this.owner.owner.view)
                    .setText(
                            WeShopPersonalCenterView.getActivity(this.owner.owner.view)
                                    .getResources().getString(R.string.pc_followed));
            WeShopPersonalCenterView.getFollowIcon(this.owner.owner.view).startAnimation(
                    WeShopPersonalCenterView.getFollowAnimation(this.owner.owner.view));
        } else {
            WeShopPersonalCenterView.getFollowButton(this.owner.owner.view)
                    .setText(
                            WeShopPersonalCenterView.getActivity(this.owner.owner.view)
                                    .getResources().getString(R.string.pc_follow)
                                    + "TA");
        }
        // For example, a follower count of 12 gives the followers label, a space, then 12.
        WeShopPersonalCenterView.getFollowersText(this.owner.owner.view).setText(
                WeShopPersonalCenterView.getActivity(this.owner.owner.view)
                        .getResources().getString(R.string.pc_followers)
                        + " "
                        + WeShopPersonalCenterView.getProfile(this.owner.owner.view).followerCount);
    }
}
