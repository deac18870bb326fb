/*
 * Walks an area tree one level at a time in a single list. Each tap records the area's id and
 * name, then either lists its children or, at a leaf, returns everything chosen so far and
 * finishes. For example, a province tap followed by a city with no children returns two items.
 */
package cn.ralrotra.client3475370.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3475370.BaseActivity;
import unnamed.CityListInfo;
import unnamed.DistrictItem;

/**
 * The city picker (action 200005, the tree in the "cityListInfo" extra): provinces, then the
 * chosen one's cities, then their districts. The choice returns 10000 with "preCity", the
 * province, city and district as DistrictItems.
 */
public class CityPickerView extends ListView implements AdapterView.OnItemClickListener {
    private BaseActivity activity;
    private ArrayList<CityListInfo.Area> areas;
    /**
     * Grows by one entry per tap, in tree depth order, and is never cleared while the picker is
     * open.
     */
    private ArrayList<DistrictItem> chosen = new ArrayList<DistrictItem>();

    public CityPickerView(BaseActivity act) {
        super(act);
        activity = act;
        setOnItemClickListener(this);
        // The "cityListInfo" extra must be present, or the cast result is null and reading areas
        // fails.
        show(((CityListInfo) act.getIntent().getSerializableExtra("cityListInfo")).areas);
    }

    private void show(ArrayList<CityListInfo.Area> level) {
        // areas is replaced together with the adapter, so list positions index the level now
        // shown.
        areas = level;
        ArrayList<String> names = new ArrayList<String>();
        for (CityListInfo.Area area : level) {
            names.add(area.name);
        }
        setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityListInfo.Area area = areas.get(position);
        DistrictItem item = new DistrictItem();
        item.id = area.id;
        item.name = area.name;
        chosen.add(item);
        // children must be non-null; an empty list marks a leaf and ends the pick.
        if (area.children.size() > 0) {
            show(area.children);
        } else {
            // Result code 10000 carries the chosen path under "preCity".
            activity.setResult(10000, new Intent().putParcelableArrayListExtra("preCity", chosen));
            activity.finish();
        }
    }
}
