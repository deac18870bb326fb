/*
 * Inflates the registration layout into itself and wires the register button to a RegController
 * that holds the four input fields. It then sets the activity's title to the registration header.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.RegActivity;

public final class RegLayout extends RelativeLayout {

	final RegActivity activity;

	public RegLayout(RegActivity activity, Context context) {
		super(context);
		this.activity = activity;
		// Inflation must come before the findViewById lookups below, which would otherwise return
		// null.
		inflate(context, R.layout.reg, this);
		((TextView) this.findViewById(R.id.reg_button)).setOnClickListener(new RegController(this,
				(EditText) this.findViewById(R.id.reg_username), (EditText) this.findViewById(R.id.reg_password),
				(EditText) this.findViewById(R.id.reg_phone), (EditText) this.findViewById(R.id.reg_email)));
		activity.setTitleText(this.getResources().getString(R.string.reg_header), null);
	}
}
