/*
 * Handles a notification tap that arrives through a manufacturer channel and opens this activity.
 * It parses the intent's body extra as JSON into a UMessage and passes it to
 * PushHelper.handleNotificationMessage for in-app routing. It then closes itself.
 */
package com.library.ui.upush;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * @description : 推送透传消息处理
 */
public class MfrMessageActivity extends UmengNotifyClickActivity {
    private static final String TAG = MfrMessageActivity.class.getSimpleName();

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            Log.d(TAG, "bundle: " + bundle);
        }
        if (intent != null) {
            String body = intent.getStringExtra("body");
            if (body != null) {
                Log.d(TAG, "body: " + body);
                try {
                    UMessage msg = new UMessage(new JSONObject(body));
                    // params is null, so routing uses the message's own extra map. Malformed JSON
                    // in body ends up in the catch, and no navigation happens.
                    PushHelper.handleNotificationMessage(this, msg, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "Exception: " + e.getMessage());
                }
            }
        }
        // Runs whether or not a body was present or parsed, so the activity closes after each
        // message.
        finish();
    }
}
