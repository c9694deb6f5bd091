/*
 * Handles a tap on a push notification: it reports feedback 90001 for the task and message ids in
 * its intent, opens the intent's url with ACTION_VIEW, and finishes without showing anything.
 */
package com.abc.abc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.igexin.sdk.PushManager;

public class ClickReceiver extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        PushManager.getInstance().sendFeedbackMessage(this, intent.getStringExtra("getTaskid"), intent.getStringExtra("getMessageid"), 90001);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("url"))));
        finish();
    }
}
