/*
 * On each resume, takes the host and path of the launching intent's data URI and saves them under
 * "url" in the app's private preferences file, named after the package. It then starts the Unity
 * player activity and finishes itself.
 */
package com.renvivia.giftlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

public class GIftActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Log.d("PAIN", "On Create");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		Log.d("PAIN", "PHASE 1: Collect Underpants");
		
		if(getIntent() != null) {
			Uri intentData = getIntent().getData();
			
			Log.d("PAIN", "PHASE 2: ???");
			
			if (intentData != null) {
				// The scheme and query are dropped, so a URI with host shop and path /item/7 is
				// saved as "shop/item/7".
				String url = intentData.getHost() + intentData.getPath();
				
				Log.d("PAIN", "PHASE 3: Resume Data: " + url);
				
				Context baseContext = getBaseContext();
				SharedPreferences.Editor editor = baseContext.getSharedPreferences(baseContext.getPackageName(), MODE_PRIVATE).edit();
				editor.putString("url", url);
				// commit writes synchronously, so the link is stored before the game activity
				// starts and reads it.
				editor.commit();
			}
			else {
				Log.d("PAIN", "FAIL PHASE 2");
			}
		}
		
		Log.d("PAIN", "LAUNCH GAME");
		
		Intent intent = new Intent();
		intent.setClassName(getBaseContext(), "com.unity3d.player.UnityPlayerNativeActivity");
		startActivity(intent);
		finish();
	}
}
