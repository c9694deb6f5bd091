// Stand-in: the Supersonic mediation SDK.
package com.supersonic.mediationsdk.events;

import android.util.Log;

public class EventsHelper {
    public static EventsHelper getInstance() { return new EventsHelper(); }

    public void notifyInitRewardedVideoEvent(String providerName) { Log.i("EventsHelper", "init " + providerName); }

    public void notifyShowRewardedVideoEvent(String providerName, String placementName) { Log.i("EventsHelper", "show " + providerName + " " + placementName); }
}
