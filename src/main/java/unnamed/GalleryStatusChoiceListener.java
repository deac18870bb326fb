/*
 * Handles a choice from a status menu. Choices below the number of status actions launch the
 * matching action, and the choice just after them reruns the gallery load unless the status sets
 * noRetry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.CListGalleryView;

public final class GalleryStatusChoiceListener implements DialogInterface.OnClickListener {

    private CListGalleryView gallery;
    private StatusResult info;
    private Context context;
    private CharSequence[] items;

    public GalleryStatusChoiceListener(CListGalleryView gallery, StatusResult info, Context context, CharSequence[] items) {
        this.gallery = gallery;
        this.info = info;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        //如果是菜单中的项目，就弹出菜单动作页面
        if (which < info.actions.size()) {
            ActionLauncher.launch(context, info.actions.get(which), null);
        } else if (which == info.actions.size() && !info.noRetry) {
            new Thread(CListGalleryView.getLoadTask(gallery)).start();//重新加载
        }
    }
}
