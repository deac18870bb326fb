/*
 * One compose row of a form. It inflates form_compose into itself and exposes the message input,
 * sender image, length counter and button as public fields. ActionCharLimitWatcher reads input and
 * writes counter through these fields.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.ActionView;

public final class ComposeLayout extends LinearLayout {
	public EditText input;
	public ImageView icon;
	public TextView counter;
	public Button button;
	
	public ComposeLayout(ActionView view, Context context) {
		super(context);
		inflate(context, R.layout.form_compose, this);
		icon = (ImageView)findViewById(R.id.imageMessageSenderImg);
		button = (Button)findViewById(R.id.buttonMessage);
		input = (EditText)findViewById(R.id.editMessage);
		counter = (TextView)findViewById(R.id.messageLength);
	}
}
