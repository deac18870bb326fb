/*
 * Activity-result callback for request code 60234 that acts only while the view's needRefresh flag
 * is set; the result code is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

public final class PersonalCenterResultListener implements ActivityResultCallback {
    final WeShopPersonalCenterView view;

    public PersonalCenterResultListener(
            WeShopPersonalCenterView centerView) {
        this.view = centerView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        if ((requestCode == 60234) && (WeShopPersonalCenterView.isNeedRefresh(this.view))) {
            // Clearing the flag before starting the thread means a second matching result starts
            // no further refetch until the flag is set again.
            WeShopPersonalCenterView.setNeedRefresh(this.view, false);
            new Thread(new PersonalCenterRefetchTask(this)).start();
        }
    }
}
