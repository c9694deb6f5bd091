// Stand-in: the HyprMX ad SDK.
package com.hyprmx.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hyprmx.android.sdk.api.data.Offer;

import java.util.Map;

public class HyprMXHelper {
    public static final int OFFER_REQUEST_CODE = 0x4d58, RESULT_NO_CONTENT = 2, RESULT_OPTED_OUT = 3;

    private static HyprMXHelper sInstance;

    public interface HyprMXListener {
        void onOfferCompleted(Offer offer);
        void onOfferCancelled(Offer offer);
        void onNoContentAvailable();
        void onUserOptedOut();
    }

    public static HyprMXHelper getInstance(Context context, String distributorId, String propertyId, String userId) {
        // Ignores all four arguments; the HyprMX SDK uses them to set itself up.
        return sInstance = new HyprMXHelper();
    }

    public static HyprMXHelper getInstance() { return sInstance; }

    public void setRequiredInformation(Map<String, String> information) { Log.i("HyprMX", "required " + information); }

    public static void processActivityResult(Activity activity, int requestCode, int resultCode, Intent data, HyprMXListener listener) {
        if (requestCode != OFFER_REQUEST_CODE) return;
        if (resultCode == Activity.RESULT_OK) listener.onOfferCompleted(new Offer());
        else if (resultCode == RESULT_NO_CONTENT) listener.onNoContentAvailable();
        else if (resultCode == RESULT_OPTED_OUT) listener.onUserOptedOut();
        else listener.onOfferCancelled(new Offer());
    }
}
