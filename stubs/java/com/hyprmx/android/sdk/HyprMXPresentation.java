// Stand-in: the HyprMX ad SDK.
package com.hyprmx.android.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.hyprmx.android.sdk.api.data.OffersAvailableResponse;
import com.hyprmx.android.sdk.utility.OfferHolder;

public class HyprMXPresentation {
    public void prepare(OfferHolder.OnOffersAvailableResponseReceivedListener listener) {
        // Always posts an empty response; HyprMX fetches offers from its server.
        new Handler(Looper.getMainLooper()).post(() -> listener.onOffersAvailable(new OffersAvailableResponse()));
    }

    public void show(Activity activity) {
        activity.startActivityForResult(new Intent("com.hyprmx.android.sdk.SHOW_OFFER"), HyprMXHelper.OFFER_REQUEST_CODE);
    }
}
