/*
 * Menu handler that opens a single-choice dialog for small, medium or large text. It preselects
 * the size stored as a text appearance style under "txtSize" in the "htmlshow" preferences, and
 * TextSizeChoiceListener handles the choice.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.ContentShowView;

public final class TextSizeMenuListener  implements MenuItem.OnMenuItemClickListener {

	final ContentShowView contentView;
	
	public TextSizeMenuListener(ContentShowView view) {
		contentView = view;
	}

	public final boolean onMenuItemClick(MenuItem item) {
		// When nothing is stored, the small text appearance is used.
		int txtSize = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize",android.R.style.TextAppearance_Small);
		int mCurrentSize=0;
		// Maps the stored style to the dialog index: small is 0, medium is 1, and any other value,
		// large or unknown, is 2.
		if(txtSize==android.R.style.TextAppearance_Small)
		{
			mCurrentSize=0;
		}
		else if(txtSize==android.R.style.TextAppearance_Medium)
		{
			mCurrentSize=1;
			
		}
		else
		{
			mCurrentSize=2;
		}
		contentView.dialog = new AlertDialog.Builder(contentView.context)
		.setIcon(R.drawable.mdload).setTitle(R.string.dialog_textsize)
		.setSingleChoiceItems(new CharSequence[] {contentView.context.getString(R.string.dialog_textsize_small), contentView.context.getString(R.string.dialog_textsize_middle),contentView.context.getString(R.string.dialog_textsize_large) }, mCurrentSize,
				new TextSizeChoiceListener(this)).show();  
		return false;
	}
}
