/*
 * Starts the system camera to add a photo to the album, writing to a fixed file in the app's
 * external files folder. When the album is full it plays the limit animation instead. The file
 * path is stored on the album view before the camera starts.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class PhotoCaptureListener implements View.OnClickListener
{
    private AlbumHolder owner;
    
    PhotoCaptureListener(AlbumHolder holder)
    {
        this.owner = holder;
    }

	@Override
	public final void onClick(View v) {
        // With ten list entries the adapter shows nine, the "/9" limit, so from then on a tap only
        // animates the limit hint.
        if (WeShopAlbumView.getImageItems(this.owner.view).size() < 10)
        {
        	String state = Environment.getExternalStorageState();
    		if (state.equals(Environment.MEDIA_MOUNTED))
    		{
    			// Every capture targets the same camera.jpg, so a new photo replaces the file from
    			// the previous one.
    			WeShopAlbumView.setCameraPath(this.owner.view, Environment.getExternalStorageDirectory().getAbsolutePath()+File.separatorChar+
    					"Android/data/"+WeShopAlbumView.getActivity(this.owner.view).getPackageName()+"/files/"+"camera.jpg");
    			
    			File file = new File(WeShopAlbumView.getCameraPath(this.owner.view));
    			try
    			{
    				// Missing parent folders are created first. If creating the file fails, the
    				// error is logged and the camera is still launched with that URI.
    				if (!file.exists())
    				  {
    					
    					File parentDir = file.getParentFile();
    					parentDir.mkdirs();
    					file.createNewFile();
    				  }
    			}
    			catch(IOException e)
    			{
    				ApiClient.logError("ZhuiDebug", "Could not create file.", e);
    			}
    			ApiClient.log("ZhuiDebug", WeShopAlbumView.getCameraPath(this.owner.view));
    			Uri outUrl = Uri.fromFile(file);
    			Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    			it.putExtra(MediaStore.EXTRA_OUTPUT, outUrl);
    			
    			// The camera's reply reaches this activity's onActivityResult under request code
    			// 50001.
    			WeShopAlbumView.getActivity(this.owner.view).startActivityForResult(it, 50001);
    		}
    		else
    		{
    			// When storage is not mounted, the raw storage state string is appended to the
    			// error text.
    			new AlertDialog.Builder(WeShopAlbumView.getActivity(this.owner.view)).setMessage(WeShopAlbumView.getActivity(this.owner.view).getString(R.string.camera_send_error_exception)+state).setCancelable(true).create().show();
    		}
        }
        else
        {
        	WeShopAlbumView.getLimitHintView(this.owner.view).startAnimation(WeShopAlbumView.getLimitAnimation(owner.view));
        }
	}
}
