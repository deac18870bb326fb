/*
 * Handles the picture picker's result for request code 60234, acting only when the result code is
 * 50000. It stores the returned "SelectedPics" list on the view and chooses between single-picture
 * and grid display. With more than one picture it builds a new WeShopEvaluationPicAdapter, places
 * the content layout below the grid, and starts a WeShopEvaluationPicUploadTask for each checked
 * picture whose progress is not 100.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class WeShopEvaluationActivityResultListener
	implements ActivityResultCallback
{
	private WeShopEvaluationView view;
	
	public WeShopEvaluationActivityResultListener(WeShopEvaluationView evaluationView)
	{
		view = evaluationView;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 60234 && resultCode == 50000)
		{
			ArrayList pics = data.getParcelableArrayListExtra("SelectedPics");
			// A missing extra keeps the previously stored list, and the size check below then uses
			// that list.
			if (pics != null)
			{
				WeShopEvaluationView.setSelectedPics(view, pics);
			}
			if (WeShopEvaluationView.getSelectedPics(view).size() > 1)
			{
				WeShopEvaluationView.getSinglePicView(view).setVisibility(View.GONE);
				WeShopEvaluationView.getPicGrid(view).setVisibility(View.VISIBLE);
				WeShopEvaluationView.setPicAdapter(view, new WeShopEvaluationPicAdapter(view, WeShopEvaluationView.getSelectedPics(view)));
				WeShopEvaluationView.getPicGrid(view).setAdapter(WeShopEvaluationView.getPicAdapter(view));
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopEvaluationView.getContentLayout(view).getLayoutParams();
				// The content goes under the grid.
				layoutParams.addRule(RelativeLayout.BELOW, R.id.evaluation_pic_grid);
				WeShopEvaluationView.getContentLayout(view).setLayoutParams(layoutParams);
				// start uploads for every picture that is not complete yet
				for (int k = 0; k < WeShopEvaluationView.getPicAdapter(view).getCount() - 1; k++)
				{
					if (WeShopEvaluationView.getPicAdapter(view).getPic(k).progress == 100)
					{
						continue;
					}
					WeShopEvaluationPicUploadTask uploadTask = new WeShopEvaluationPicUploadTask(view, k);
					// From API 11 the uploads go to the shared thread pool so they run in
					// parallel.
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
					{
						uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
					}
					else
					{
						uploadTask.execute(new Void[0]);
					}
				}
			}
			else
			{
				WeShopEvaluationView.getSinglePicView(view).setVisibility(View.VISIBLE);
				WeShopEvaluationView.getPicGrid(view).setVisibility(View.GONE);
			}
		}
	}
}
