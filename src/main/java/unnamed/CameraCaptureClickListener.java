/*
 * Starts the camera app to take a photo into a fixed file under the app's folder on external
 * storage. When that storage is not mounted, it shows a dialog naming the storage state instead.
 * The photo comes back to the base activity with request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureClickListener implements View.OnClickListener {
  private ActionView view;

  public CameraCaptureClickListener(ActionView view) {
    this.view = view;
  }

  public final void onClick(View view) {
    String state = Environment.getExternalStorageState();
    if (state.equals("mounted")) {
      String path = Environment.getExternalStorageDirectory()
            .getAbsolutePath()
            + File.separatorChar + "Android/data/"
            + ActionView.getBaseActivity(this.view).getPackageName() + "/files/camera.jpg";
      File file = new File(path);
      Uri uri;
      try {
        // The file and its parent folders are made first so the camera app has a place to write; a
        // failure here is only logged and the capture still starts.
        if (!file.exists()) {
          file.getParentFile().mkdirs();
          file.createNewFile();
        }
      } catch (IOException e) {
        ApiClient.logError(
            "ZhuiDebug",
            "Could not create file.", e);
      }
      ApiClient.log("ZhuiDebug", path);
      uri = Uri.fromFile(file);
      Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
      intent.putExtra("output", uri);
      ActionView.getBaseActivity(this.view).startActivityForResult(intent, 1);
    } else {
      new AlertDialog.Builder(ActionView.getBaseActivity(this.view))
            .setMessage(
                ActionView.getBaseActivity(this.view).getString(R.string.form_no_storage) + state)
            .setCancelable(true).create().show();
    }
  }
}
