/*
 * Supplies the district list of a WeShopAroundView to a list view, one row per DistrictItem
 * showing its name. The constructor keeps the list it is given, and getCount and getView read that
 * list on every call. getView recycles rows through an AreaViewHolder stored in each row's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopAroundView;

import java.util.ArrayList;

public final class AreaAdapter extends BaseAdapter {

	private WeShopAroundView aroundView;
	private ArrayList areas = new ArrayList();
	private LayoutInflater inflater;
	
	@Override
	public final Object getItem(final int position) {
		return (DistrictItem)areas.get(position);
	}
	
	public AreaAdapter(final WeShopAroundView view, final BaseActivity activity, final ArrayList areas) {
		super();
        this.aroundView = view;
        this.areas = areas;
        this.inflater = (LayoutInflater) activity
    			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount() {
		return areas.size();
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View view, final ViewGroup parent) {
		AreaViewHolder holder;
		
		// A recycled row is reused only when its tag is an AreaViewHolder, so the cast cannot
		// fail; any other row is inflated anew and tagged.
		if (view != null && view.getTag() != null && view.getTag() instanceof AreaViewHolder) {
			holder = (AreaViewHolder) view.getTag();
		} else {
			view = inflater.inflate(R.layout.listitem_area_normal, null);
			holder = new AreaViewHolder(aroundView);
			holder.nameText = (TextView) view.findViewById(R.id.txt_area_item);
			view.setTag(holder);
		} 
		
		DistrictItem model = (DistrictItem)areas.get(position);
		// A null entry sets no text, so a recycled row keeps the name it showed before.
		if (model != null) {
			holder.nameText.setText(model.name);
		}
		return view;
	}

}
