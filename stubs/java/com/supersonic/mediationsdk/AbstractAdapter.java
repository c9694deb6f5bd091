// Stand-in: the Supersonic mediation SDK.
package com.supersonic.mediationsdk;

import android.os.Handler;
import android.os.Looper;

import com.supersonic.mediationsdk.config.AbstractAdapterConfig;
import com.supersonic.mediationsdk.logger.SupersonicLogger;
import com.supersonic.mediationsdk.logger.SupersonicLoggerManager;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.RewardedVideoManagerListener;

public abstract class AbstractAdapter {
    private final String mProviderName;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mTimeout;
    protected PlacementHolder mPlacementHolder = new PlacementHolder();

    public AbstractAdapter(String providerName, String providerSettings) {
        mProviderName = providerName;
    }

    public String getProviderName() { return mProviderName; }

    protected void log(SupersonicLogger.SupersonicTag tag, String message, int level) {
        SupersonicLoggerManager.getLogger().log(tag, message, level);
    }

    protected void startTimer(RewardedVideoManagerListener listener) {
        mTimeout = () -> listener.onVideoAvailabilityChanged(false, this);
        mHandler.postDelayed(mTimeout, 60000);
    }

    protected void cancelTimer() {
        mHandler.removeCallbacks(mTimeout);
    }

    /** Returns the config itself: its isValid() is the result. */
    protected AbstractAdapterConfig validateConfigBeforeInitAndCallInitFailForInvalid(AbstractAdapterConfig config, RewardedVideoManagerListener listener) {
        if (!config.isValid()) listener.onRewardedVideoInitFail(mProviderName + ": invalid config", this);
        return config;
    }

    public static class PlacementHolder {
        public Placement getRewardedVideoPlacement(String placementName) { return new Placement(placementName); }
    }
}
