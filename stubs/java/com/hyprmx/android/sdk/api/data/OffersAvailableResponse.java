// Stand-in: the HyprMX ad SDK.
package com.hyprmx.android.sdk.api.data;

public class OffersAvailableResponse {
}
