/*
 * Loads one page of the list for the view. It sets the loading flag, asks ApiClient.loadList for
 * the current page with the view's request and load options, and stores the result as the view's
 * list data. A failed status goes to LoadResultPoster and a success to postRefresh. Any exception
 * dismisses the progress dialog, clears loading and posts a LoadErrorDialog through the view's
 * handler.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListGridImgTxtView;

public final class LoadDataTask
        implements Runnable
{
    final CListGridImgTxtView owner;

    public LoadDataTask(CListGridImgTxtView owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CListGridImgTxtView.setLoading(this.owner, true);

        try {

            CListGridImgTxtView.setListData(this.owner, ApiClient.loadList(CListGridImgTxtView.getBaseActivity(this.owner), CListGridImgTxtView.getRequest(this.owner), "", CListGridImgTxtView.getPageIndex(this.owner), 0, CListGridImgTxtView.getLoadOptions(this.owner)));
            CListGridImgTxtView.setFirstLoad(this.owner, false);
            if (!CListGridImgTxtView.getListData(this.owner).status.success) {
                StatusResult status = CListGridImgTxtView.getListData(this.owner).status;
                String message = CListGridImgTxtView.getListData(this.owner).status.message;

                // Status and message are captured now, so the posted runnable keeps them even if
                // the view's list data is replaced by a later load.
                CListGridImgTxtView.getHandler(this.owner).post(new LoadResultPoster(this, status, message));
            } else {
                CListGridImgTxtView.postRefresh(this.owner);
            }
        } catch (Exception e) {
            CListGridImgTxtView.getProgressDialog(this.owner).dismiss();
            CListGridImgTxtView.setLoading(this.owner, false);

            CListGridImgTxtView.getHandler(this.owner).post(new LoadErrorDialog(this, e));
        }
    }
}
