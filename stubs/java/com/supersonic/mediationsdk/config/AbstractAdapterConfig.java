// Stand-in: the Supersonic mediation SDK.
package com.supersonic.mediationsdk.config;

public interface AbstractAdapterConfig {
    boolean isValid();
}
