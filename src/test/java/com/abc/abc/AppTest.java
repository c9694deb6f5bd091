/*
 * Robolectric tests of the whole app, driven through Example's helpers. They cover the game
 * activity forwarding input and lifecycle to UnityPlayer, gift links saved to shared preferences,
 * push payloads becoming notifications and click-throughs, and the HyprMX rewarded-video adapter's
 * callbacks and caps. Results are checked through ShadowLog messages and the strings that
 * Callbacks records. JUnit builds a new instance per test, so each test gets its own host and
 * callback list, while ListenerManager's static list has to be cleared explicitly.
 */
package com.abc.abc;

import static com.abc.abc.Example.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.hyprmx.android.sdk.HyprMXHelper;
import com.renvivia.giftlibrary.GIftActivity;
import com.supersonic.adapters.hyprmx.HyprMXAdapter;
import com.supersonic.adapters.hyprmx.MediationHMXActivity;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerNativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Records every rewarded-video listener call in order. initAdapter and playOffer return this
     * same list, so it keeps growing until playOffer clears it.
     */
    private final Callbacks callbacks = new Callbacks();
    private final Activity host = open(Activity.class, null);
    private HyprMXAdapter adapter;

    /**
     * Messages logged so far under the tag, oldest first.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * distributorId is always "1". For example, ("2", 2) gives
     * {"distributorId":"1","propertyId":"2","maxVideos":2}. load idles the main looper, so the
     * init callbacks are already recorded when this returns.
     */
    private List<String> initAdapter(String propertyId, int maxVideos) {
        adapter = (HyprMXAdapter) load(host, "{\"distributorId\":\"1\",\"propertyId\":\"" + propertyId + "\",\"maxVideos\":" + maxVideos + "}", callbacks);
        return callbacks;
    }

    /**
     * Returns only what this one Level1 show produced. The screen must have finished, or be null
     * when no offer screen started at all.
     */
    private List<String> playOffer(int offerResult) {
        callbacks.clear();
        MediationHMXActivity screen = show(adapter, host, "Level1", offerResult);
        assertTrue(screen == null || screen.isFinishing());
        return callbacks;
    }

    @Test
    public void launcherStartsGameOnThePlayer() {
        var controller = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
        Activity game = controller.get();
        // setup has already run create through resume, so UnityPlayer must hold focus and the
        // window must have no title.
        assertTrue(game.getWindow().getDecorView().findFocus() instanceof UnityPlayer && game.getWindow().hasFeature(android.view.Window.FEATURE_NO_TITLE));

        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        // A multi-character key event must also reach injectEvent, making three key injections in
        // all.
        game.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Hover arrives through dispatchGenericMotionEvent rather than dispatchTouchEvent, and it
        // must be injected too.
        game.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 5, 5, 0));
        controller.windowFocusChanged(true).configurationChange(new Configuration()).pause().resume().destroy();
        String key = "injectEvent took KeyEvent", motion = "injectEvent took MotionEvent";
        // The first resume is logged during setup, and destroy must end with quit.
        assertEquals(List.of("resume", key, key, key, motion, motion, "windowFocusChanged true", "configurationChanged", "pause", "resume", "quit"), logs("UnityPlayer"));
    }

    @Test
    public void giftLinkIsSavedAndGameStartsWithOrWithoutIt() {
        assertEquals(GIftActivity.class.getName(), new Intent(Intent.ACTION_VIEW, Uri.parse("abcgift://gift/abc")).resolveActivityInfo(host.getPackageManager(), 0).name);
        Activity game = start("abcgift://gift/abc");
        assertEquals("{url=gift/abc}", game.getSharedPreferences("com.abc.abc", 0).getAll().toString());

        GIftActivity gift = open(GIftActivity.class, null);
        // Opening GIftActivity without a link keeps the saved url, logs FAIL PHASE 2 under PAIN,
        // finishes, and still starts the game.
        assertEquals("{url=gift/abc}", game.getSharedPreferences("com.abc.abc", 0).getAll().toString());
        assertTrue(logs("PAIN").contains("FAIL PHASE 2") && gift.isFinishing());
        assertEquals(game.getComponentName(), shadowOf(gift).getNextStartedActivity().getComponent());
    }

    @Test
    public void pushMessagesBecomeNotificationsThatOpenTheUrlButBoxOnesGoToTheGameCenter() {
        ListenerManager.notificationListener.clear();
        Activity game = start(null);
        // The game activity puts its WindowView into the content frame.
        assertEquals(game.findViewById(android.R.id.content), UnityPlayerNativeActivity.windowView.getParent());

        // While the game-center package is absent, a box push still posts a notification.
        assertNotNull(push(game, PUSH.replace("game", "box").replace("/gift", "/old")));
        Notification n = push(game, PUSH);
        assertEquals("A gift Take it 1 2130837566", n.extras.get(Notification.EXTRA_TITLE) + " " + n.extras.get(Notification.EXTRA_TEXT) + " " + n.defaults + " " + n.getSmallIcon().getResId());
        ClickReceiver click = open(ClickReceiver.class, shadowOf(n.contentIntent).getSavedIntent());
        // Opening the content intent runs ClickReceiver, which views the payload url and finishes.
        assertEquals("https://example.com/gift", shadowOf(click).getNextStartedActivity().getDataString());
        assertTrue(click.isFinishing());
        String shown = "feedback 90002 task t1 message m1";
        // After initialize from the game start come one 90002 feedback per notification shown and
        // one 90001 from the click.
        assertEquals(List.of("initialize com.abc.abc", shown, shown, "feedback 90001 task t1 message m1"), logs("PushManager"));

        shadowOf(game.getPackageManager()).addPackage("com.m4399.gamecenter");
        game.getSystemService(android.app.NotificationManager.class).cancelAll();
        // Once the package is installed, a box push posts nothing and sends no feedback. cancelAll
        // is needed because push reads whatever notification 110 is still active.
        assertNull(push(game, PUSH.replace("game", "box")));
        assertEquals(4, logs("PushManager").size());
    }

    @Test
    public void adapterInitWithEmptyPropertyIdFails() {
        // An empty propertyId makes the config invalid, so only initFail arrives and no
        // availability is reported.
        assertEquals(List.of("initFail"), initAdapter("", 2));
    }

    @Test
    public void completedOffersAreRewardedUntilMaxVideos() {
        // Trace with maxVideos 2: the count rises when a show starts. The first show leaves it at
        // 1 of 2. The second reaches 2 and reports available false before opened. The third starts
        // no screen and only repeats available false.
        assertEquals(List.of("initSuccess", "available true"), initAdapter("2", 2));
        assertEquals(List.of("opened", "rewarded Level1", "closed"), playOffer(Activity.RESULT_OK));
        assertEquals(List.of("available false", "opened", "rewarded Level1", "closed"), playOffer(Activity.RESULT_OK));
        assertEquals(List.of("available false"), playOffer(Activity.RESULT_OK));
        assertFalse(adapter.isRewardedVideoAvailable());
    }

    @Test
    public void cancelledOptedOutAndNoContentOffersCloseTheScreen() {
        initAdapter("2", 4);
        // A cap of 4 keeps the cap out of the way. A cancel reports closed. An opt-out reports
        // only opened, though playOffer still requires the screen to finish. No content reports
        // closed and then available false.
        assertEquals(List.of("opened", "closed"), playOffer(Activity.RESULT_CANCELED));
        assertEquals(List.of("opened"), playOffer(HyprMXHelper.RESULT_OPTED_OUT));
        assertEquals(List.of("opened", "closed", "available false"), playOffer(HyprMXHelper.RESULT_NO_CONTENT));
    }

    @Test
    public void adapterPassesRequiredInformationAndFollowsTheResumedActivity() {
        initAdapter("2", 2);
        // Only known values are passed on: age 30, and gender female sent as f. Gender other logs
        // nothing.
        adapter.setAge(30);
        adapter.setGender("female");
        adapter.setGender("other");
        assertEquals(List.of("required {age=30}", "required {gender=f}"), logs("HyprMX"));

        Activity other = open(Activity.class, null);
        // After onResume the adapter starts its screen from the resumed activity instead of host,
        // and after release it starts nothing from it.
        adapter.onResume(other);
        adapter.showRewardedVideo("Level1");
        assertNotNull(shadowOf(other).getNextStartedActivity());
        adapter.release(other);
        adapter.showRewardedVideo("Level1");
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
