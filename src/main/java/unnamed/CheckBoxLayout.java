/*
 * Inflates form_checkbox into this LinearLayout and keeps its check box in a public field for the
 * form code to read and set.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.ActionView;

public final class CheckBoxLayout extends LinearLayout {
	public CheckBox checkBox;
	
	public CheckBoxLayout(ActionView view, Context context) {
		super(context);
		inflate(context, R.layout.form_checkbox, this);
		checkBox = (CheckBox)findViewById(R.id.checkBox);
		
	}

}
