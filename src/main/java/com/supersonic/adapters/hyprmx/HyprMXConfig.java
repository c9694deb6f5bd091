/*
 * Holds the HyprMX provider settings as one shared JSON object. setProviderSettings, callable only
 * from this package, replaces that object, and the getters read ids and video caps from it with
 * defaults. isValid needs both distributorId and propertyId to be non-empty, so settings that fail
 * to parse, which become an empty object, always fail it.
 */
package com.supersonic.adapters.hyprmx;

import com.supersonic.mediationsdk.config.AbstractAdapterConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class HyprMXConfig implements AbstractAdapterConfig {

    /**
     * Single instance for the process, so a later setProviderSettings call changes what every
     * holder reads.
     */
    private static final HyprMXConfig mConfig = new HyprMXConfig();

    private JSONObject mProviderSettings = new JSONObject();

    public static HyprMXConfig getConfigObj() { return mConfig; }

    void setProviderSettings(String providerSettings) {
        try {
            mProviderSettings = new JSONObject(providerSettings);
        } catch (JSONException e) {
            mProviderSettings = new JSONObject();
        }
    }

    public String getDistributorId() { return mProviderSettings.optString("distributorId"); }

    public String getPropertyId() { return mProviderSettings.optString("propertyId"); }

    /**
     * A missing maxVideos gives Integer.MAX_VALUE, which in effect means no cap; optInt also
     * accepts numeric strings such as "3".
     */
    public int getMaxVideos() { return mProviderSettings.optInt("maxVideos", Integer.MAX_VALUE); }

    public int getMaxVideosPerIteration() { return mProviderSettings.optInt("maxVideosPerIteration", 1); }

    /**
     * Example: {"distributorId":"1","propertyId":""} has an empty propertyId and gives false.
     */
    public boolean isValid() { return !getDistributorId().isEmpty() && !getPropertyId().isEmpty(); }
}
