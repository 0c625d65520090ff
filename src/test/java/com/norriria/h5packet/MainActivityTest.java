/*
 * Robolectric test that MainActivity loads the game URL in a WebView with JavaScript and the
 * PageManager bridge. It also checks that each lifecycle step reaches the channel SDK, using the
 * log lines tagged QuickSDK as the record.
 */
package com.norriria.h5packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheGamePageWithItsBridgeAndPassesEveryLifecycleEventToTheChannelSdk() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The WebView is the only child of the content frame because onCreate passes it straight
        // to setContentView.
        WebView webView = (WebView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);

        // This URL must match what the test's bst_channel.json holds under bst_game_url.
        assertEquals("http://localhost:8080/index.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(webView).getJavascriptInterface(MainActivity.BRIDGE_NAME) instanceof PageManager);

        // Runs a second start cycle through restart and a new intent before destroy, so the log
        // must show onRestart before the second onStart and onNewIntent between that resume and
        // the next pause.
        controller.pause().stop().restart().resume().newIntent(controller.getIntent())
                .pause().stop().destroy();

        List<String> sdkCalls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QuickSDK")) {
            sdkCalls.add(item.msg);
        }
        // setup() already produced create, start and resume, which is why the list opens with
        // them; order and count must match exactly.
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
                "onResume", "onNewIntent", "onPause", "onStop", "onDestroy"), sdkCalls);
    }
}
