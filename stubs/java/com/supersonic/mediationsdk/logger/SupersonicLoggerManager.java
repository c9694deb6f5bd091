// Stand-in: the Supersonic mediation SDK.
package com.supersonic.mediationsdk.logger;

public class SupersonicLoggerManager {
    public static SupersonicLogger getLogger() { return new SupersonicLogger(); }
}
