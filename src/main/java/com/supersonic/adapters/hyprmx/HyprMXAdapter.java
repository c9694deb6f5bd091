/*
 * Bridges a rewarded-video mediation manager to the HyprMX SDK through one process-wide instance.
 * initRewardedVideo checks the shared HyprMXConfig, starts the base-class timer and has a
 * HyprMXPresentation prepare offers with this adapter as its callback. The offer callbacks then
 * cancel the timer and store availability in RewardedVideoHelper, and report it to the manager
 * listener only when it changes. showRewardedVideo opens MediationHMXActivity, which reaches this
 * same instance through the package-private getters to show the presentation and report open,
 * reward and close. setRewardedVideoListener has to run before init, or init success and
 * availability changes go unreported.
 */
package com.supersonic.adapters.hyprmx;

import android.app.Activity;
import android.content.Intent;

import com.hyprmx.android.sdk.HyprMXHelper;
import com.hyprmx.android.sdk.HyprMXPresentation;
import com.hyprmx.android.sdk.api.data.OffersAvailableResponse;
import com.hyprmx.android.sdk.utility.OfferHolder;
import com.supersonic.mediationsdk.AbstractAdapter;
import com.supersonic.mediationsdk.events.EventsHelper;
import com.supersonic.mediationsdk.logger.SupersonicLogger;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.model.RewardedVideoHelper;
import com.supersonic.mediationsdk.sdk.RewardedVideoAdapterApi;
import com.supersonic.mediationsdk.sdk.RewardedVideoManagerListener;

import java.util.HashMap;

public class HyprMXAdapter extends AbstractAdapter implements RewardedVideoAdapterApi, OfferHolder.OnOffersAvailableResponseReceivedListener {

    private final String VERSION = "1.0.3";
    private final String CORE_SDK_VERSION = "1.0";

    private HyprMXPresentation mxPresentation = null;

    private RewardedVideoHelper mRewardedVideoHelper;
    private RewardedVideoManagerListener mRewardedVideoManager;

    private Activity mActivity;

    /**
     * The no-argument getInstance returns null until the public factory has run once.
     */
    private static HyprMXAdapter mInstance = null;

    private HyprMXAdapter(String providerName, String providerSettings) {
        super(providerName, providerSettings);
        mRewardedVideoHelper = new RewardedVideoHelper();
    }

    public static HyprMXAdapter getInstance(String providerName, String providerSettings) {
        // Settings are written to the config on every call, even when the instance already exists,
        // while the providerName from the first call is kept.
        HyprMXConfig.getConfigObj().setProviderSettings(providerSettings);
        if (mInstance == null) {
            mInstance = new HyprMXAdapter(providerName, providerSettings);
        }

        return mInstance;
    }

    static HyprMXAdapter getInstance() {
        return mInstance;
    }

    public String getVersion() {
        return VERSION;
    }

    public String getCoreSDKVersion() { return CORE_SDK_VERSION; }

    public void setAge(int age) {
        try {
            HashMap<String, String> requiredInfo = new HashMap<>();
            requiredInfo.put("age", String.valueOf(age));
            // Any exception from the SDK helper is swallowed, so this never fails toward the
            // caller.
            HyprMXHelper.getInstance().setRequiredInformation(requiredInfo);
        } catch (Exception e) {

        }
    }

    public void setGender(String gender) {
        try {
            HashMap<String, String> requiredInfo = new HashMap<>();
            // Only the exact strings "male" and "female" map to "m" and "f". Any other value,
            // including null or a different case, leaves the map empty, and nothing is sent.
            if ("male".equals(gender)) {
                requiredInfo.put("gender", "m");
            } else if ("female".equals(gender)){
                requiredInfo.put("gender", "f");
            }

            if (requiredInfo.size() > 0) {
                HyprMXHelper.getInstance().setRequiredInformation(requiredInfo);
            }
        } catch (Exception e) {

        }
    }

    public void initRewardedVideo(Activity activity, String appKey, String userId) {
        EventsHelper.getInstance().notifyInitRewardedVideoEvent(getProviderName());
        // The reset comes before validation, so even a rejected re-init starts the helper over
        // with the configured video limit.
        mRewardedVideoHelper.reset();
        mRewardedVideoHelper.setMaxVideo(HyprMXConfig.getConfigObj().getMaxVideos());

        mActivity = activity;

        // On an invalid config, the base class reports init failure to the listener, and no timer
        // or presentation is created.
        if (!validateConfigBeforeInitAndCallInitFailForInvalid(HyprMXConfig.getConfigObj(), mRewardedVideoManager).isValid()) {
            return;
        }

        // The first offer answer (available, none or error) cancels this timer.
        startTimer(mRewardedVideoManager);

        String distributorId = HyprMXConfig.getConfigObj().getDistributorId();
        String propertyId = HyprMXConfig.getConfigObj().getPropertyId();

        log(SupersonicLogger.SupersonicTag.ADAPTER_API, getProviderName() + ":init(Activity:" + activity.getClass().getSimpleName() + ", distributorId:" + distributorId + ", propertyId:" + propertyId + ")", 1);

        HyprMXHelper.getInstance(activity.getApplicationContext(), distributorId, propertyId, userId);
        mxPresentation = new HyprMXPresentation();
        // prepare registers this adapter as the offer listener, so availability arrives later.
        // Init success is reported at once, before any offer answer.
        mxPresentation.prepare(this);

        if (mRewardedVideoManager != null) {
            mRewardedVideoManager.onRewardedVideoInitSuccess(this);
        }
    }

    public void showRewardedVideo() {
    }

    public void showRewardedVideo(String placementName) {
        EventsHelper.getInstance().notifyShowRewardedVideoEvent(getProviderName(), placementName);
        // Nothing happens when init never created a presentation or release has cleared it.
        if (mxPresentation == null) {
            return;
        }


        boolean isVideoAvailable = mRewardedVideoHelper.isVideoAvailable();
        boolean increaseSucceeded = false;
        if (isVideoAvailable) {
            // Counts this view against the video limit. The result decides whether availability is
            // re-reported below.
            increaseSucceeded = mRewardedVideoHelper.increaseCurrentVideo();
            mRewardedVideoHelper.setPlacementName(placementName);
            Intent webIntent = new Intent(this.mActivity, MediationHMXActivity.class);
            this.mActivity.startActivity(webIntent);
        }

        // The listener gets fresh availability when no video was available, or after a successful
        // count increase that may have used up the limit.
        if ((!isVideoAvailable || increaseSucceeded) && mRewardedVideoManager != null) {
            mRewardedVideoManager.onVideoAvailabilityChanged(mRewardedVideoHelper.isVideoAvailable(), this);
        }
    }

    public boolean isRewardedVideoAvailable() {
        boolean result = false;
        try {
            result = mRewardedVideoHelper.isVideoAvailable();
        } catch (Exception e) {
        }
        return result;
    }

    public void setRewardedVideoListener(RewardedVideoManagerListener rewardedVideoListener) {
        mRewardedVideoManager = rewardedVideoListener;
    }

    public int getMaxVideosPerIteration() {
        return HyprMXConfig.getConfigObj().getMaxVideosPerIteration();
    }

    /**
     * Keeps the latest foreground activity, so showRewardedVideo starts the ad screen from it.
     */
    public void onResume(Activity activity) {
        log(SupersonicLogger.SupersonicTag.ADAPTER_API, getProviderName() + ":onResume(Activity:" + activity.getClass().getSimpleName() + ")", 1);
        mActivity = activity;
    }

    public void onPause(Activity activity) {
        log(SupersonicLogger.SupersonicTag.ADAPTER_API, getProviderName() + ":onPause(Activity:" + activity.getClass().getSimpleName() + ")", 1);
    }

    public void release(Activity activity) {
        log(SupersonicLogger.SupersonicTag.ADAPTER_API, getProviderName() + ":release(Activity:" + activity.getClass().getSimpleName() + ")", 1);
        // After release, showRewardedVideo does nothing until initRewardedVideo runs again.
        this.mxPresentation = null;
        this.mRewardedVideoManager = null;
        this.mActivity = null;
    }

    Placement getPlacement() {
        // Looks up the placement by the name stored at the last showRewardedVideo, for use when
        // reporting a reward.
        return mPlacementHolder.getRewardedVideoPlacement(mRewardedVideoHelper.getPlacementName());
    }

    HyprMXPresentation getMxPresentation() {
        return mxPresentation;
    }

    RewardedVideoManagerListener getRewardedVideoManager() {
        return mRewardedVideoManager;
    }

    RewardedVideoHelper getRewardedVideoHelper() {
        return mRewardedVideoHelper;
    }

    public void onOffersAvailable(OffersAvailableResponse offersAvailableResponse) {
        try {
            cancelTimer();
            // The returned flag tells whether availability changed, so repeated identical answers
            // send no duplicate notification.
            if (mRewardedVideoHelper.setVideoAvailability(true)) {
                if (mRewardedVideoManager != null) {
                    mRewardedVideoManager.onVideoAvailabilityChanged(mRewardedVideoHelper.isVideoAvailable(), this);
                }
            }
        } catch (Exception e) {

        }
    }

    public void onNoOffersAvailable(OffersAvailableResponse offersAvailableResponse) {
        try {
            cancelTimer();
            if (mRewardedVideoHelper.setVideoAvailability(false)) {
                if (mRewardedVideoManager != null) {
                    mRewardedVideoManager.onVideoAvailabilityChanged(mRewardedVideoHelper.isVideoAvailable(), this);
                }
            }
        } catch (Exception e) {

        }
    }

    public void onError(int httpStatusCode) {
        // An HTTP error counts as no offers, which also cancels the init timer.
        onNoOffersAvailable(null);

        log(SupersonicLogger.SupersonicTag.NATIVE, getProviderName() + ":onError(httpStatusCode:" + httpStatusCode + ")", 2);
    }
}
