// Stand-in: the Supersonic mediation SDK.
package com.supersonic.mediationsdk.logger;

import android.util.Log;

public class SupersonicLogger {
    public enum SupersonicTag { ADAPTER_API, NATIVE }

    public void log(SupersonicTag tag, String message, int level) {
        Log.println(Log.DEBUG + level, tag.name(), message);
    }
}
