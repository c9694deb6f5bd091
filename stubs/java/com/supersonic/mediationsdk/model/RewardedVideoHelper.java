// Stand-in: the Supersonic mediation SDK.
package com.supersonic.mediationsdk.model;

public class RewardedVideoHelper {
    private boolean mAvailable;
    private int mMaxVideo, mCurrentVideo;
    private String mPlacementName;

    public void reset() {
        mAvailable = false;
        mCurrentVideo = 0;
    }

    public void setMaxVideo(int maxVideo) { mMaxVideo = maxVideo; }

    public boolean isVideoAvailable() { return mAvailable && mCurrentVideo < mMaxVideo; }

    public boolean setVideoAvailability(boolean available) {
        boolean before = isVideoAvailable();
        mAvailable = available;
        return before != isVideoAvailable();
    }

    public boolean increaseCurrentVideo() {
        boolean before = isVideoAvailable();
        mCurrentVideo++;
        return before != isVideoAvailable();
    }

    public void setPlacementName(String placementName) { mPlacementName = placementName; }

    public String getPlacementName() { return mPlacementName; }
}
