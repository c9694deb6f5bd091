// Stand-in: Unity's player view; it logs what it is handed.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
        setFocusable(true);
    }

    /**
     * Only logs and always returns true; Unity's player passes the event on to the engine.
     */
    public boolean injectEvent(InputEvent event) {
        Log.i("UnityPlayer", "injectEvent took " + event.getClass().getSimpleName());
        return true;
    }

    public void configurationChanged(Configuration newConfig) { Log.i("UnityPlayer", "configurationChanged"); }

    public void windowFocusChanged(boolean hasFocus) { Log.i("UnityPlayer", "windowFocusChanged " + hasFocus); }

    public void pause() { Log.i("UnityPlayer", "pause"); }

    public void resume() { Log.i("UnityPlayer", "resume"); }

    public void quit() { Log.i("UnityPlayer", "quit"); }
}
