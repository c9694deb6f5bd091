/*
 * Turns each push broadcast into listener calls. The taskid and messageid extras become one
 * PushModel, and the payload extra is parsed as JSON. Every listener in ListenerManager then gets
 * the payload's title, content, url and subtype together with that model.
 */
package com.abc.abc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class PushDemoReceiver extends BroadcastReceiver {

    public interface NotificationListener {
        void onNotificationReceive(String title, String content, String url, String subtype, PushModel model);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushModel model = new PushModel(intent.getStringExtra("taskid"), intent.getStringExtra("messageid"));
        try {
            JSONObject payload = new JSONObject(intent.getStringExtra("payload"));
            for (NotificationListener listener : ListenerManager.notificationListener) {
                // optString gives an empty string for a missing key, so listeners never receive
                // null for these four fields.
                listener.onNotificationReceive(payload.optString("title"), payload.optString("content"),
                        payload.optString("url"), payload.optString("subtype"), model);
            }
        } catch (JSONException e) {
            // A payload that is not valid JSON is only logged: no listener runs and the PushModel
            // built above is dropped.
            Log.w("PushDemoReceiver", "bad payload", e);
        }
    }
}
