/*
 * Runnable posted to the gallery's handler when the server reports an unsuccessful status.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryLoadResultPoster implements Runnable {

    GalleryLoadResultPoster(GalleryLoadTask loader, StatusResult result, String text) {
        this.loader = loader;
        this.result = result;
        this.text = text;
    }

    private GalleryLoadTask loader;
    private StatusResult result;
    private String text;

    @Override
    public final void run() {
        // The status is shown through the gallery's showResultDialog against its activity, on the
        // handler's thread.
        loader.gallery.showResultDialog(CListGalleryView.getActivity(loader.gallery), result);
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("text", text);//提示语
        list.add(map);
    }
}
