/*
 * Supplies the info window for Google Map markers. One popup view is inflated once and reused for
 * every marker; only its title text changes between markers.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerInfoWindowAdapter
  implements GoogleMap.InfoWindowAdapter
{
  private final View view;

  public MarkerInfoWindowAdapter(CListGMapView mapView)
  {
    this.view = mapView.getLayoutInflater().inflate(R.layout.map_popup_overlay, null);
  }

  @Override
  public final View getInfoContents(Marker marker)
  {
    // The map uses this only when getInfoWindow returns null, which it never does here.
    return null;
  }

  @Override
  public final View getInfoWindow(Marker marker)
  {
    String title = marker.getTitle();
    TextView textView = (TextView)this.view.findViewById(R.id.title);
    if (title != null) {
      SpannableString spannableTitle = new SpannableString(title);
      // The span covers the whole title, so every character is drawn white; a null title clears
      // the text left from the previous marker.
      spannableTitle.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableTitle.length(), 0);
      textView.setText(spannableTitle);

    } else {
      textView.setText("");

    }

    return this.view;
  }
}
