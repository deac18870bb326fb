/*
 * Backs the review screen's picture cells with the list it is given. Every position except the
 * last shows a picked picture through the activity's image loader, together with its upload state.
 * The last position is the add cell, whose click goes to a WeShopEvaluationPicClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopEvaluationView;

/** The review's picked pictures with their upload state; the last cell adds more. */
public final class WeShopEvaluationPicAdapter extends BaseAdapter {
    private final WeShopEvaluationView view;
    private final ArrayList pics;

    public WeShopEvaluationPicAdapter(WeShopEvaluationView view, ArrayList pics) {
        this.view = view;
        this.pics = pics;
    }

    public int getCount() {
        return pics.size();
    }

    public Object getItem(int position) {
        return pics.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public AlbumItem getPic(int position) {
        return (AlbumItem) pics.get(position);
    }

    public View getView(int position, View cell, ViewGroup parent) {
        // Each call inflates a new cell and overwrites the recycled one, so no listener or image
        // from an earlier position can stay on this cell.
        cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.weshop_evaluation_pic, null);
        ImageView image = (ImageView) cell.findViewById(R.id.evaluation_pic_image);
        TextView state = (TextView) cell.findViewById(R.id.evaluation_pic_state);
        if (position == pics.size() - 1) {
            state.setText(R.string.evaluation_add_pic);
            cell.setOnClickListener(new WeShopEvaluationPicClickListener(view));
            return cell;
        }
        WeShopEvaluationView.getActivity(view).imageLoader.displayWithPlaceholder(WeShopEvaluationView.getActivity(view),
                getPic(position).path, image, WeShopEvaluationView.getActivity(view).defaultImage, 0, 0, null, 5);
        // A progress of exactly 100 counts as uploaded; any other value, such as 40, shows the
        // uploading text.
        state.setText(getPic(position).progress == 100 ? R.string.evaluation_uploaded : R.string.evaluation_uploading);
        return cell;
    }
}
