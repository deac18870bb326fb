/*
 * Runs one poll for new content on its own thread. It reads the last seen id from preferences and
 * asks the NewContent page for anything newer. It broadcasts one intent per item, then saves the
 * highest id seen. A failed status or any exception ends the run without moving the saved id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.ralrotra.client3475370.CheckAlarmReceiver;
import cn.ralrotra.client3475370.R;

import java.util.ArrayList;

/**
 * Asks the server for content newer than the last one noticed, and hands each to BootReceiver as
 * the push broadcast, which posts its notification.
 */
public final class NewContentCheckThread extends Thread {
    private final Context context;

    public NewContentCheckThread(CheckAlarmReceiver receiver, Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client3475370_preferences", Context.MODE_PRIVATE);
            // On the first run no id is stored, so 0 is sent and the server decides what counts as
            // new.
            long lastId = prefs.getLong("NewLastID", 0);
            NewContentResult result = new NewContentResult(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
                    + "/utility/NewContent." + ApiConfig.pageExtension + "?LastID=" + lastId
                    + ApiConfig.getCommonParams(context), 0, false, false));
            // Returning here leaves the saved id as it was, so the same id is asked for on the
            // next run.
            if (!result.status.success) {
                return;
            }
            for (AlarmInfo info : result.items) {
                Intent intent = new Intent("android.cn.zhui.push" + context.getString(R.string.app_package));
                // Limiting the broadcast to this package delivers it only to receivers inside the
                // app.
                intent.setPackage(context.getPackageName());
                intent.putExtra("SCID", info.scId);
                intent.putExtra("SoftID", info.softId);
                intent.putExtra("NewLastID", info.newLastId);
                intent.putExtra("NewContent", info.newContent);
                intent.putExtra("ZhuiType", info.zhuiType);
                intent.putExtra("ZhuiID", info.zhuiId);
                context.sendBroadcast(intent);
                // Keeping the maximum tolerates items in any order; e.g. from 5 with items 12 then
                // 9, the saved id is 12.
                lastId = Math.max(lastId, info.newLastId);
            }
            // The id is saved once after the loop, so an exception part way through keeps the old
            // id.
            prefs.edit().putLong("NewLastID", lastId).commit();
        } catch (Exception e) {
            ApiClient.logError("CheckNewService", "new content", e);
        }
    }

    /** The server's new contents since the last id. */
    static final class NewContentResult {
        StatusResult status;
        ArrayList<AlarmInfo> items = new ArrayList<AlarmInfo>();

        NewContentResult(DocumentResult doc) {
            doc.bind(this);
            status = new StatusResult(doc.getField("StatusInfo"));
        }
    }
}
