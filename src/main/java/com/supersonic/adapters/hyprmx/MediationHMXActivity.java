/*
 * Hosts the HyprMX presentation on screen for the shared HyprMXAdapter. onCreate shows the
 * prepared presentation and reports the ad as opened. Activity results go to HyprMXHelper, which
 * calls back here with cancel, completion, no content or opt-out. Each outcome reports to the
 * adapter's manager listener and closes this screen. The adapter must already exist, otherwise the
 * activity finishes at once.
 */
package com.supersonic.adapters.hyprmx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hyprmx.android.sdk.HyprMXHelper;
import com.hyprmx.android.sdk.api.data.Offer;
import com.supersonic.mediationsdk.logger.SupersonicLogger;
import com.supersonic.mediationsdk.logger.SupersonicLoggerManager;
import com.supersonic.mediationsdk.model.Placement;

public class MediationHMXActivity extends Activity implements HyprMXHelper.HyprMXListener {

    private HyprMXAdapter adapter;
    private final String TAG = getClass().getSimpleName();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passing results through HyprMXHelper with this activity as listener is what triggers the
        // offer callbacks below.
        HyprMXHelper.processActivityResult(this, requestCode, resultCode, data, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = HyprMXAdapter.getInstance();
        if (adapter == null) {
            SupersonicLoggerManager.getLogger().log(SupersonicLogger.SupersonicTag.NATIVE, TAG + ":onCreate():Please initialize HyprMXAdapter first", 3);
            finish();
            return;
        }

        adapter.getMxPresentation().show(this);

        adapter.getRewardedVideoManager().onRewardedVideoAdOpened(adapter);
    }

    @Override
    public void onOfferCancelled(Offer offer) {
        // Exceptions are swallowed so that finish always runs.
        try {
            adapter.getRewardedVideoManager().onRewardedVideoAdClosed(adapter);
        } catch (Exception e) {
        }

        finish();
    }

    @Override
    public void onOfferCompleted(Offer offer) {
        try {
            Placement placement = adapter.getPlacement();
            // The reward goes out before the close event, using the placement name stored when the
            // show was requested.
            adapter.getRewardedVideoManager().onRewardedVideoAdRewarded(placement, adapter);
            adapter.getRewardedVideoManager().onRewardedVideoAdClosed(adapter);
        } catch (Exception e) {
        }


        finish();
    }

    @Override
    public void onNoContentAvailable() {
        try {
            // Marks the video unavailable and reports that only if the state actually flipped. The
            // close event is sent in either case.
            boolean VideoAvailabilityChanged = adapter.getRewardedVideoHelper().setVideoAvailability(false);
            adapter.getRewardedVideoManager().onRewardedVideoAdClosed(adapter);

            if (VideoAvailabilityChanged) {
                adapter.getRewardedVideoManager().onVideoAvailabilityChanged(false, adapter);
            }
        } catch (Exception e) {
        }


        finish();
    }

    @Override
    public void onUserOptedOut() {
        SupersonicLoggerManager.getLogger().log(SupersonicLogger.SupersonicTag.NATIVE, TAG + ":onUserOptedOut()", 2);
        finish();
    }

}
