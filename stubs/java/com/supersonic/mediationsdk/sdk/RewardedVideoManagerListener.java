// Stand-in: the Supersonic mediation SDK.
package com.supersonic.mediationsdk.sdk;

import com.supersonic.mediationsdk.AbstractAdapter;
import com.supersonic.mediationsdk.model.Placement;

public interface RewardedVideoManagerListener {
    void onRewardedVideoInitSuccess(AbstractAdapter adapter);
    void onRewardedVideoInitFail(String error, AbstractAdapter adapter);
    void onVideoAvailabilityChanged(boolean available, AbstractAdapter adapter);
    void onRewardedVideoAdOpened(AbstractAdapter adapter);
    void onRewardedVideoAdRewarded(Placement placement, AbstractAdapter adapter);
    void onRewardedVideoAdClosed(AbstractAdapter adapter);
}
