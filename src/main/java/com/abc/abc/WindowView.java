/*
 * Solid orange view, 96 by 96 pixels, that adds itself to the given activity's content frame as
 * soon as it is constructed.
 */
package com.abc.abc;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class WindowView extends View {

    public WindowView(Activity activity) {
        super(activity);
        setBackgroundColor(0xFFFF8C00);
        activity.addContentView(this, new ViewGroup.LayoutParams(96, 96));
    }
}
