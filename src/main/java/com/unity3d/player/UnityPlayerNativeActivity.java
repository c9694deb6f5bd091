/*
 * Runs the Unity player inside a NativeActivity and forwards lifecycle, focus, configuration, key
 * and motion events to UnityPlayer. onCreate also initializes the push SDK, creates the shared
 * WindowView and adds this activity to ListenerManager's list, so pushed messages reach
 * onNotificationReceive and become system notifications. onDestroy removes the activity from that
 * list again. Tapping a notification opens ClickReceiver with the link and the task and message
 * IDs.
 */
package com.unity3d.player;

import android.app.NativeActivity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.abc.abc.ClickReceiver;
import com.abc.abc.ListenerManager;
import com.abc.abc.PushDemoReceiver;
import com.abc.abc.PushModel;
import com.abc.abc.WindowView;
import com.abc.abc.util.Util;
import com.igexin.sdk.PushManager;

public class UnityPlayerNativeActivity extends NativeActivity implements PushDemoReceiver.NotificationListener {
    protected UnityPlayer mUnityPlayer;

    /**
     * The field is static, so each newly created activity's view replaces the earlier one.
     */
    public static WindowView windowView;

    public void setView() {


        PushManager.getInstance().initialize(this.getApplicationContext());

        //show the window view
        windowView = new WindowView(this);
    }

    public void showNotification(String title,String content,String srcurl,String subtype,PushModel model) {

        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Notification.Builder b = new Notification.Builder(this);

        Intent intent = new Intent(this, ClickReceiver.class);
        intent.putExtra("url", srcurl);
        intent.putExtra("getTaskid",model.getTaskid());
        intent.putExtra("getMessageid",model.getMessageid());

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and overwrites its
        // extras, so a tap always carries the latest link and IDs.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);



        b.setContentIntent(pendingIntent)
                .setSmallIcon(2130837566)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content);
        Notification n = b.getNotification();

        // Set on the built notification, this makes the default sound its only default.
        n.defaults = Notification.DEFAULT_SOUND;

        // The notification is posted, after sending feedback, unless the named package is
        // installed and the subtype is "box".
        if (!Util.checkApkExist(this, "com.m4399.gamecenter") || !subtype.equals("box")){
            //发送反馈数据
            PushManager.getInstance().sendFeedbackMessage(this, model.getTaskid(), model.getMessageid(), 90002);
            // The fixed ID makes each new notification replace the one still shown.
            nm.notify(110, n);
        }


    }

    private void registNotification() {
        // The check keeps a duplicate entry of this activity out of the shared listener list.
        if (!ListenerManager.notificationListener.contains(this)) {
            ListenerManager.notificationListener.add(this);
        }
    }

    @Override
    public void onNotificationReceive(String title, String content,String url, String subtype,PushModel model) {


        showNotification(title,content,url,subtype,model);
    }
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE events (repeated keys or character strings) go straight to Unity. Other
        // keys take the default path, which in turn calls onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // Passing null means NativeActivity does not take the window surface, which leaves drawing
        // to the UnityPlayer view.
        getWindow().takeSurface(null);

        getWindow().setFormat(PixelFormat.RGBX_8888);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        // Push setup and listener registration happen only after the player view is in place.
        setView();//增加自己的方法时这里
        registNotification();
    }

    protected void onDestroy ()
    {
        mUnityPlayer.quit();
        // Removing the activity here stops a destroyed activity from still receiving pushed
        // messages.
        ListenerManager.notificationListener.remove(this);

        super.onDestroy();
    }

    public boolean onGenericMotionEvent(MotionEvent ev)
    {
        return mUnityPlayer.injectEvent(ev);
    }

    public boolean onKeyDown(int keyCode, KeyEvent ev)
    {
        return mUnityPlayer.injectEvent(ev);
    }

    public boolean onKeyUp(int keyCode, KeyEvent ev)
    {
        return mUnityPlayer.injectEvent(ev);
    }

    protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
    }

    protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
    }

    public boolean onTouchEvent(MotionEvent ev)
    {
        return mUnityPlayer.injectEvent(ev);
    }
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }
}
