/*
 * Mirrors the hosting Activity's lifecycle, activity-result, permission-result, configuration,
 * new-intent and window-focus callbacks into the NorriRiaManager singleton. Each override calls
 * the framework superclass first and then forwards the same arguments, so the manager sees every
 * event after Android's own handling has run. A subclass that overrides any of these methods must
 * call super, or that event never reaches the manager.
 */
package com.norriria.h5packet.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.norriria.usrcck.NorriRiaManager;

/**
 * 将Activity生命周期回调转发给NorriRiaManager
 */
public class BaseActivity extends Activity {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        NorriRiaManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //屏幕旋转
        NorriRiaManager.getInstance().onActivityConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate is the only callback that hands over the Activity instance itself; the rest
        // forward only their arguments.
        super.onCreate(savedInstanceState);
        //创建
        NorriRiaManager.getInstance().onCreate(this);
    }

    @Override
    protected void onDestroy() {
        // The manager's release call runs after super.onDestroy() has returned, so the framework
        // teardown has already happened when it starts.
        super.onDestroy();
        //sdk释放调用
        NorriRiaManager.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        NorriRiaManager.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NorriRiaManager.getInstance().onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        NorriRiaManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        NorriRiaManager.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NorriRiaManager.getInstance().onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        NorriRiaManager.getInstance().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        NorriRiaManager.getInstance().onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        NorriRiaManager.getInstance().onWindowFocusChanged(hasFocus);
    }
}
