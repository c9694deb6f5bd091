// Stand-in: the Supersonic mediation SDK.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

public interface RewardedVideoAdapterApi {
    void initRewardedVideo(Activity activity, String appKey, String userId);
    void showRewardedVideo(String placementName);
    void setRewardedVideoListener(RewardedVideoManagerListener listener);
}
