/*
 * Shared Robolectric helpers that drive the app the way the platform and SDKs would. open builds
 * activities, and start routes an optional deep link through GIftActivity into the game. push
 * broadcasts a payload and reads back notification 110, while load and show take the HyprMX
 * adapter through init and one offer. run strings these together using the system properties link,
 * push, settings and placement, falling back to built-in defaults, and prints the results.
 */
package com.abc.abc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.renvivia.giftlibrary.GIftActivity;
import com.supersonic.adapters.hyprmx.HyprMXAdapter;
import com.supersonic.adapters.hyprmx.MediationHMXActivity;
import com.supersonic.mediationsdk.AbstractAdapter;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.RewardedVideoAdapterApi;
import com.supersonic.mediationsdk.sdk.RewardedVideoManagerListener;
import com.unity3d.player.UnityPlayerNativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

/** Plays the app's hosts (README). */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Tests make variants by text replacement: replace("game","box") changes only the subtype, and
     * replace("/gift","/old") changes only the url path.
     */
    static final String PUSH = "{\"title\":\"A gift\",\"content\":\"Take it\",\"url\":\"https://example.com/gift\",\"subtype\":\"game\"}";

    /**
     * Because it is an ArrayList of short event strings, it compares directly with List.of
     * expectations.
     */
    static class Callbacks extends ArrayList<String> implements RewardedVideoManagerListener {
        public void onRewardedVideoInitSuccess(AbstractAdapter adapter) { add("initSuccess"); }
        public void onRewardedVideoInitFail(String error, AbstractAdapter adapter) { add("initFail"); }
        public void onVideoAvailabilityChanged(boolean available, AbstractAdapter adapter) { add("available " + available); }
        public void onRewardedVideoAdOpened(AbstractAdapter adapter) { add("opened"); }
        public void onRewardedVideoAdRewarded(Placement placement, AbstractAdapter adapter) { add("rewarded " + placement.getPlacementName()); }
        public void onRewardedVideoAdClosed(AbstractAdapter adapter) { add("closed"); }
    }

    static <T extends Activity> T open(Class<T> activity, Intent intent) {
        // setup takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    static Activity start(String link) {
        // With a link, GIftActivity handles the VIEW intent first, and the game then starts with
        // the intent GIftActivity launched. With no link, the game starts with no intent.
        Intent start = link == null ? null : shadowOf(open(GIftActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)))).getNextStartedActivity();
        return open(UnityPlayerNativeActivity.class, start);
    }

    static Notification push(Activity game, String payload) {
        // The ids t1 and m1 are fixed, which is why the tests expect them in the feedback logs.
        game.sendBroadcast(new Intent(game, PushDemoReceiver.class).putExtra("taskid", "t1").putExtra("messageid", "m1").putExtra("payload", payload));
        // Runs the receiver, and anything it posts to the main looper, before the notification is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns whichever notification with id 110 is still active, including one from an
        // earlier push, or null.
        return shadowOf(game.getSystemService(NotificationManager.class)).getNotification(110);
    }

    static RewardedVideoAdapterApi load(Activity host, String settings, Callbacks callbacks) {
        RewardedVideoAdapterApi adapter = HyprMXAdapter.getInstance("HyprMX", settings);
        // The listener is set before init so that no init callback is lost.
        adapter.setRewardedVideoListener(callbacks);
        adapter.initRewardedVideo(host, "app-key", "player-1");
        // Two idle minutes run every post due in that span, including the 60-second timeout from
        // AbstractAdapter.startTimer if nothing cancels it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        return adapter;
    }

    static MediationHMXActivity show(RewardedVideoAdapterApi adapter, Activity host, String placement, int offerResult) {
        adapter.showRewardedVideo(placement);
        Intent shown = shadowOf(host).getNextStartedActivity();
        // null means the adapter started no activity, as happens once no video is available.
        if (shown == null) return null;
        MediationHMXActivity screen = open(MediationHMXActivity.class, shown);
        // Answers the offer screen that MediationHMXActivity started with the chosen result code
        // and no data.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), offerResult, null);
        return screen;
    }

    @Test
    public void run() {
        Activity game = start(System.getProperty("link"));
        // The preferences file is named after the package, the same file that AppTest reads as
        // com.abc.abc.
        System.out.println("saved url: " + game.getSharedPreferences(game.getPackageName(), 0).getString("url", null));
        System.out.println("running: " + game.getClass().getName());

        Notification n = push(game, System.getProperty("push", PUSH));
        System.out.println("notification 110: " + (n == null ? "none" : n.extras.get(Notification.EXTRA_TITLE) + " / " + n.extras.get(Notification.EXTRA_TEXT)));

        Callbacks callbacks = new Callbacks();
        RewardedVideoAdapterApi adapter = load(game, System.getProperty("settings", "{\"distributorId\":\"1000\",\"propertyId\":\"2000\",\"maxVideos\":3}"), callbacks);
        show(adapter, game, System.getProperty("placement", "DefaultRewardedVideo"), Activity.RESULT_OK);
        System.out.println("listener heard: " + callbacks);
    }
}
