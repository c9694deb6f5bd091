// Stand-in: NativeActivity's onCreate without the engine's native library.
package com.unity3d.player;

import android.app.Activity;
import android.app.NativeActivity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(NativeActivity.class)
public class ShadowNativeActivity extends ShadowActivity {
    @RealObject
    private NativeActivity real;

    @Implementation
    protected void onCreate(Bundle savedInstanceState) {
        // Runs only Activity.onCreate; NativeActivity.onCreate loads a native library and throws
        // without one.
        Shadow.directlyOn(real, Activity.class, "onCreate", ClassParameter.from(Bundle.class, savedInstanceState));
    }
}
