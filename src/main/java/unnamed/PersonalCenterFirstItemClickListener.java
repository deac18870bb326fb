/*
 * Handles a click on the first item of a personal center group row. It launches the item's action
 * in the adapter's context, then sets the personal center view's refresh flag to true.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

final class PersonalCenterFirstItemClickListener implements View.OnClickListener {
    private PersonalCenterGroupAdapter adapter;
    private PersonalCenterItem item;

    PersonalCenterFirstItemClickListener(PersonalCenterGroupAdapter adapter, PersonalCenterItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.launch(this.adapter.context, this.item.action, null);
        WeShopPersonalCenterView.setNeedRefresh(this.adapter.view, true);
    }
}
