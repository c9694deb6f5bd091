// Stand-in: the HyprMX ad SDK.
package com.hyprmx.android.sdk.utility;

import com.hyprmx.android.sdk.api.data.OffersAvailableResponse;

public class OfferHolder {
    public interface OnOffersAvailableResponseReceivedListener {
        void onOffersAvailable(OffersAvailableResponse response);
    }
}
