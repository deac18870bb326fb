/*
 * A ListView that fills its parent and starts WeShopHistoryLoader from its own constructor.
 * Results arrive through the static setMessages, which replaces the adapter on each call.
 */
package cn.ralrotra.client3475370.view;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.ralrotra.client3475370.R;
import unnamed.MessageHistoryResult;
import unnamed.WeShopHistoryLoader;

/** The user's message history (action 200011); it loads itself. */
public class WeShopMessageHistroyListView extends ListView {

    public WeShopMessageHistroyListView(Context context) {
        super(context);
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        new WeShopHistoryLoader(this).loadHistory();
    }

    public static void setMessages(WeShopMessageHistroyListView v, MessageHistoryResult result) {
        ArrayList<String> rows = new ArrayList<String>();
        for (MessageHistoryResult.Message message : result.items) {
            // Each row reads 'sender: content' with the time on a second line, shown in the
            // listitem layout's text view.
            rows.add(message.sender + ": " + message.content + "\n" + message.time);
        }
        v.setAdapter(new ArrayAdapter<String>(v.getContext(), R.layout.listitem, R.id.listitem_text, rows));
    }
}
