/*
 * Applies a page of the kid=2 feed, which is shown as a picture grid. The pictures of every item's
 * gallery are flattened into one list, regrouped into rows by the view's toRows helper and shown
 * through a PersonalCenterGroupAdapter. Paging and the last-page flag are set earlier, by
 * PersonalCenterKidTwoLoader on the background thread, so this runnable only dismisses the dialog
 * and stores the response. Three cases follow: a later page appends pictures to the existing
 * adapter, a refresh replaces every picture in it, and a first load adds pictures and builds a new
 * adapter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

final class PersonalCenterKidTwoApplier implements Runnable {
    private PersonalCenterKidTwoLoader owner;
    private HomePage response;

    PersonalCenterKidTwoApplier(
            PersonalCenterKidTwoLoader loader,
            HomePage page) {
        this.owner = loader;
        this.response = page;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getDialog(this.owner.view)
                .dismiss();
        WeShopPersonalCenterView.setKid2Page(this.owner.view,
                this.response);
        // Later pages add every picture of each item.
        if (WeShopPersonalCenterView.getKid2Index(this.owner.view) > 1) {
            for (int i = 0; i < this.response.items.size(); i++)
                WeShopPersonalCenterView.getPictures(this.owner.view)
                        .addAll(
                                ((ResultItem) this.response.items.get(i)).gallery.pictures);
            // The flattened picture list is regrouped through the view's toRows helper and stored for
            // the adapter.
            WeShopPersonalCenterView.setPictureRows(this.owner.view, WeShopPersonalCenterView
                    .toRows(this.owner.view, WeShopPersonalCenterView
                            .getPictures(this.owner.view)));
            // The rebuilt rows reach the adapter through its items field before it is told to
            // redraw.
            WeShopPersonalCenterView.getPictureAdapter(this.owner.view).items = WeShopPersonalCenterView
                    .getPictureRows(this.owner.view);
            WeShopPersonalCenterView.getPictureAdapter(this.owner.view)
                    .notifyDataSetChanged();
        } else if ((WeShopPersonalCenterView.isRefreshing(this.owner.view))
                && (WeShopPersonalCenterView.getPictureAdapter(this.owner.view) != null)) {
            // Clearing first means a refresh shows only the new page's pictures; for example,
            // three items with 2, 0 and 4 pictures leave six pictures.
            WeShopPersonalCenterView.getPictures(this.owner.view)
                    .clear();
            for (int j = 0; j < this.response.items.size(); j++) {
                for (int m = 0; m < ((ResultItem) this.response.items.get(j)).gallery.pictures
                        .size(); m++)
                    WeShopPersonalCenterView.getPictures(this.owner.view)
                            .add(
                                    ((ResultItem) this.response.items.get(j)).gallery.pictures
                                            .get(m));
            }
            WeShopPersonalCenterView.setPictureRows(this.owner.view, WeShopPersonalCenterView
                    .toRows(this.owner.view, WeShopPersonalCenterView
                            .getPictures(this.owner.view)));
            WeShopPersonalCenterView.getPictureAdapter(this.owner.view).items = WeShopPersonalCenterView
                    .getPictureRows(this.owner.view);
            WeShopPersonalCenterView.getPictureAdapter(this.owner.view)
                    .notifyDataSetChanged();
            WeShopPersonalCenterView.setRefreshing(this.owner.view,
                    false);
        } else {
            // This branch adds to the stored picture list without clearing it, then sets a new
            // adapter on the list.
            for (int i = 0; i < this.response.items.size(); i++) {
                for (int k = 0; k < ((ResultItem) this.response.items.get(i)).gallery.pictures
                        .size(); k++)
                    WeShopPersonalCenterView.getPictures(this.owner.view)
                            .add(
                                    ((ResultItem) this.response.items.get(i)).gallery.pictures
                                            .get(k));
            }
            WeShopPersonalCenterView.setPictureRows(this.owner.view, WeShopPersonalCenterView
                    .toRows(this.owner.view, WeShopPersonalCenterView
                            .getPictures(this.owner.view)));
            // Setting a new adapter replaces any adapter the shared list had, including one set by
            // the kid=3 or kid=4 applier.
            WeShopPersonalCenterView.setPictureAdapter(this.owner.view,
                    new PersonalCenterGroupAdapter(this.owner.view,
                            WeShopPersonalCenterView.getActivity(this.owner.view),
                            WeShopPersonalCenterView.getPictureRows(this.owner.view)));
            WeShopPersonalCenterView.getList(this.owner.view).setAdapter(
                    WeShopPersonalCenterView.getPictureAdapter(this.owner.view));
        }

        // Visibility depends on the flattened picture count, so items without pictures still count
        // as empty.
        if (WeShopPersonalCenterView.getPictures(this.owner.view).size() > 0) {
            WeShopPersonalCenterView.getList(this.owner.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.GONE);
        } else {
            WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getList(this.owner.view).setVisibility(View.GONE);
        }
    }
}
