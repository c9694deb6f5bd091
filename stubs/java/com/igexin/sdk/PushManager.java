// Stand-in: the push service's SDK; it logs what it is told.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() { return INSTANCE; }

    /**
     * Only logs here; the push SDK starts its service.
     */
    public void initialize(Context context) { Log.i("PushManager", "initialize " + context.getPackageName()); }

    public void sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        Log.i("PushManager", "feedback " + actionid + " task " + taskid + " message " + messageid);
    }
}
