/*
 * Turns the view's grid items into image cells for a grid. Each cell is a MyGridImageView sized
 * from the view's column width. Its image is loaded through the activity's image loader with the
 * default placeholder. A click hands the cell's item to GridImageClickListener, which reloads the
 * view with that item's action parameter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.component.MyGridImageView;
import cn.ralrotra.client3475370.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter
{
  private BaseActivity activity;
  ArrayList items;
  final CListGridImgTxtView view;

  GridImageAdapter(CListGridImgTxtView view, BaseActivity activity)
  {
    this.view = view;
    // Holds the view's list itself rather than a copy, so later changes to that list show up here;
    // ListRefreshTask also reassigns this field before calling notifyDataSetChanged.
    this.items = CListGridImgTxtView.getGridItems(view);
    this.activity = activity;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    MyGridImageView imageView = null;

    if (convertView == null) {
        if (this.items.get(position) == null)
            return imageView;
        imageView = new MyGridImageView(this.activity, true);
        // Cells are 30 pixels taller than wide: a column width of 200 gives a cell of 200 by 230.
        imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(this.view), CListGridImgTxtView.getColumnWidth(this.view) + 30));
        imageView.setAdjustViewBounds(false);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
    }
    else {
        // Recycled cells keep the size and scale type set when they were created; only the image
        // and the click listener are rebound below.
        imageView = (MyGridImageView)convertView;
    }
    GridImageItem gridItem = (GridImageItem)this.items.get(position);

    this.activity.imageLoader.displayWithPlaceholder(this.activity, ApiClient.getImageUrl(this.activity, gridItem.imageUrl, CListGridImgTxtView.getColumnWidth(this.view)), imageView, this.activity.defaultImage, CListGridImgTxtView.getColumnWidth(this.view), 0, null, 0);
    imageView.setClickable(true);
    imageView.setOnClickListener(new GridImageClickListener(this, gridItem));

    return imageView;
  }
}
