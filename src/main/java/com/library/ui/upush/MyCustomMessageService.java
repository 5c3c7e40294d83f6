package com.library.ui.upush;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * Receives the push messages the push service hands to the app (set with
 * setPushIntentServiceClass). The message JSON comes in the "body" extra, as for
 * MfrMessageActivity. Like the message handler in PushHelper, it only logs what arrives: a message
 * that arrives opens nothing, only a tapped notification does.
 */
public class MyCustomMessageService extends IntentService {

    private static final String TAG = MyCustomMessageService.class.getSimpleName();

    public MyCustomMessageService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String body = intent.getStringExtra("body");
        if (body == null) {
            return;
        }
        try {
            UMessage msg = new UMessage(new JSONObject(body));
            Log.i(TAG, "message receiver:" + msg.getRaw().toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "Exception: " + e.getMessage());
        }
    }
}
