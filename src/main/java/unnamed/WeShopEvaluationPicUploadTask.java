/*
 * Reads one picked picture file fully into memory on a background thread and sends the bytes with
 * ApiClient.uploadPicture. Back on the UI thread, a successful answer is stored on the picture,
 * its progress is set to 100 and the grid is refreshed. A null or failed answer shows a message
 * instead.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;

import cn.ralrotra.client3475370.view.WeShopEvaluationView;

/** Uploads one picked picture of the review; when the server keeps it, it counts as uploaded. */
public final class WeShopEvaluationPicUploadTask extends AsyncTask<Void, Void, PicGroup> {
    private final WeShopEvaluationView view;
    private final AlbumItem pic;

    public WeShopEvaluationPicUploadTask(WeShopEvaluationView view, int index) {
        this.view = view;
        // The picture object is taken from the adapter when the task is built, and onPostExecute
        // marks that same object.
        this.pic = WeShopEvaluationView.getPicAdapter(view).getPic(index);
    }

    protected PicGroup doInBackground(Void... params) {
        try {
            File file = new File(pic.path);
            byte[] data = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            for (int n = 0; n < data.length; ) {
                n += in.read(data, n, data.length - n);
            }
            in.close();
            return ApiClient.uploadPicture(WeShopEvaluationView.getActivity(view), data);
        } catch (Exception e) {
            ApiClient.logError("WeShopEvaluation", pic.path, e);
            return null;
        }
    }

    protected void onPostExecute(PicGroup result) {
        if (result == null || !result.status.success) {
            WeShopEvaluationView.showMessage(view, WeShopEvaluationView.getActivity(view),
                    result == null ? WeShopEvaluationView.getActivity(view).getString(cn.ralrotra.client3475370.R.string.load_failed) : result.status.message);
            return;
        }
        pic.uploaded = result;
        pic.progress = 100;
        WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
    }
}
