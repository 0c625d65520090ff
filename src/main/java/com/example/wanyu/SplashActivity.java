/*
 * Shows a white splash screen through the QuickSdk base class, then, when the splash stops, reads
 * an activity class name from a JSON asset, launches it and closes itself.
 */
package com.example.wanyu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import com.norriria.usrcck.util.AssetsUtils;
import com.quicksdk.QuickSdkSplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends QuickSdkSplashActivity {
    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("SDK 接口日志", "onCreate");
    }

    @Override
    public void onSplashStop() {
        // Start the main activity named in the channel config asset
        try {
            String jsonStr = AssetsUtils.readAssetsString(this, "bst_channel.json");
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optString returns an empty string for a missing key, so Class.forName then throws.
            String activity = jsonObject.optString("bst_main_activity");
            Log.e("SDK 接口日志", "activity :" + activity);
            startActivity(new Intent(this, Class.forName(activity)));
            finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
