package unnamed;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopEvaluationView;

import java.net.URLEncoder;

/**
 * Sends the evaluation off the UI thread and posts every outcome back through the UI handler.
 */
final class WeShopEvaluationSubmitRunnable
	implements Runnable
{
	final WeShopEvaluationSubmitListener listener;
	private String picIds;
	
	WeShopEvaluationSubmitRunnable(WeShopEvaluationSubmitListener weshopevaluationsubmitlistener, String s)
	{
		listener = weshopevaluationsubmitlistener;
		picIds = s;
	}
	
	@Override
	public void run()
	{
		try
		{
			String s = WeShopEvaluationView.getCommentEdit(listener.view).getText().toString();
			// A picture-only evaluation gets a default text from resources; an empty text without
			// pictures is sent empty.
			if (s.equals("") && !picIds.equals(""))
			{
				s = WeShopEvaluationView.getActivity(listener.view).getString(R.string.evaluation_default_text);
			}
			// useApi chooses the API client call; otherwise a URL to the order-finish page is
			// built by hand.
			if (listener.action.useApi)
			{
				OrderSubmitResult ordersubmitresult = ApiClient.submitEvaluation(WeShopEvaluationView.getActivity(listener.view), 0L, s, 0L, 0L, 0L, picIds, WeShopEvaluationView.getOrderParams(listener.view));
				if (!ordersubmitresult.status.success)
				{
					WeShopEvaluationView.getUiHandler(listener.view).post(new WeShopEvaluationResultRunnable(this, ordersubmitresult));
				}
				else
				{
					WeShopEvaluationView.getUiHandler(listener.view).post(new WeShopEvaluationFinishRunnable(this));
				}
			}
			else
			{
				// Text and picture ids are URL-encoded with the platform default charset.
				String url = (new StringBuilder(String.valueOf(ApiConfig.getServerUrl(WeShopEvaluationView.getActivity(listener.view), "")))).append("/weshop/order/WsOrderFinish.").append(ApiConfig.pageExtension).append("?").append(WeShopEvaluationView.getOrderParams(listener.view)).append("&msg=").append(URLEncoder.encode(s)).append("&PicIds=").append(URLEncoder.encode(picIds)).append(ApiConfig.getCommonParams(WeShopEvaluationView.getActivity(listener.view))).toString();
				StatusResult statusresult = new StatusResult(HttpClient.request(WeShopEvaluationView.getActivity(listener.view), url, 0, true, false).getField("StatusInfo"));
				if (!statusresult.success)
				{
					WeShopEvaluationView.getUiHandler(listener.view).post(new WeShopEvaluationFailureRunnable(this, statusresult));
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
