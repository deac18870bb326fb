/*
 * Sends the evaluation off the UI thread and reports back by posting one runnable to the view's UI
 * handler. With action.useApi it calls ApiClient.submitEvaluation and posts the result or finish
 * runnable. Otherwise it builds a WsOrderFinish request URL from the order parameters, the encoded
 * comment and picture ids and the common parameters. It then reads the StatusInfo field and posts
 * the failure or success runnable. Any exception posts the error runnable.
 */
package unnamed;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class WeShopEvaluationSubmitRunnable
	implements Runnable
{
	final WeShopEvaluationSubmitListener listener;
	private String picIds;
	
	WeShopEvaluationSubmitRunnable(WeShopEvaluationSubmitListener submitListener, String ids)
	{
		listener = submitListener;
		picIds = ids;
	}
	
	@Override
	public void run()
	{
		try
		{
			String comment = WeShopEvaluationView.getCommentEdit(listener.view).getText().toString();
			// An empty comment with pictures gets the default evaluation text; an empty comment
			// without pictures is sent empty.
			if (comment.equals("") && !picIds.equals(""))
			{
				comment = WeShopEvaluationView.getActivity(listener.view).getString(R.string.evaluation_default_text);
			}
			if (listener.action.useApi)
			{
				OrderSubmitResult submitResult = ApiClient.submitEvaluation(WeShopEvaluationView.getActivity(listener.view), 0L, comment, 0L, 0L, 0L, picIds, WeShopEvaluationView.getOrderParams(listener.view));
				if (!submitResult.status.success)
				{
					WeShopEvaluationView.getUiHandler(listener.view).post(new WeShopEvaluationResultRunnable(this, submitResult));
				}
				else
				{
					WeShopEvaluationView.getUiHandler(listener.view).post(new WeShopEvaluationFinishRunnable(this));
				}
			}
			else
			{
				// URLEncoder.encode without a charset uses the platform default encoding.
				String url = (new StringBuilder(String.valueOf(ApiConfig.getServerUrl(WeShopEvaluationView.getActivity(listener.view), "")))).append("/weshop/order/WsOrderFinish.").append(ApiConfig.pageExtension).append("?").append(WeShopEvaluationView.getOrderParams(listener.view)).append("&msg=").append(URLEncoder.encode(comment)).append("&PicIds=").append(URLEncoder.encode(picIds)).append(ApiConfig.getCommonParams(WeShopEvaluationView.getActivity(listener.view))).toString();
				StatusResult status = new StatusResult(HttpClient.request(WeShopEvaluationView.getActivity(listener.view), url, 0, true, false).getField("StatusInfo"));
				if (!status.success)
				{
					WeShopEvaluationView.getUiHandler(listener.view).post(new WeShopEvaluationFailureRunnable(this, status));
				}
				else
				{
					WeShopEvaluationView.getUiHandler(listener.view).post(new WeShopEvaluationSuccessRunnable(this));
				}
			}
		}
		catch (Exception exception)
		{
			WeShopEvaluationView.getUiHandler(listener.view).post(new WeShopEvaluationErrorRunnable(this, exception));
		}
	}
}
