/*
 * Each test starts a real MainActivity, takes the PageManager registered on its WebView, and calls
 * bridge methods as the page would. Results are checked in what the WebView loaded or evaluated,
 * in the log lines tagged QuickSDK and [NorriRia], and in the activity's started intents and
 * permission requests. Sign-in goes through initSDK, with the phone-state and storage permissions
 * either granted beforehand or refused when asked for.
 */
package com.norriria.h5packet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The page's calls on the bridge that the running main activity created.
 */
@RunWith(RobolectricTestRunner.class)
public class PageBridgeTest {
    /**
     * Must equal bst_game_url in the test's channel config, since logout, account switching and
     * reload are checked against it.
     */
    private static final String GAME_URL = "http://localhost:8080/index.html";
    /**
     * Order matters, because the requested permissions are compared with assertArrayEquals.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private MainActivity activity;
    private WebView webView;
    private PageManager page;

    @Before
    public void startMainActivity() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        page = (PageManager) shadowOf(webView).getJavascriptInterface(MainActivity.BRIDGE_NAME);
    }

    /**
     * Granting both permissions first lets initSDK go straight to init and sign-in with no
     * permission request, as the first test checks.
     */
    private void signIn() {
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        page.initSDK();
    }

    /**
     * Keeps messages in the order Robolectric recorded them for that tag.
     */
    private List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Cuts the 17-character prefix sdkLoginCallback( and the closing parenthesis from the
     * evaluated script, leaving the quoted literal, then parses it as the value of a one-key
     * object to undo the escaping; the decoded text is the login JSON, whose ext is itself JSON
     * holding a non-empty token.
     */
    private void assertPageGotSignIn() throws Exception {
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("sdkLoginCallback(\""));
        JSONObject user = new JSONObject(new JSONObject("{\"v\":" + js.substring(17, js.length() - 1) + "}").getString("v"));
        assertFalse(user.getString("uid").isEmpty());
        assertFalse(new JSONObject(user.getString("ext")).getString("token").isEmpty());
    }

    @Test
    public void initSdkWithThePermissionsHeldSignsInAtOnceAndHandsUidAndTokenToThePage() throws Exception {
        signIn();

        // No permission request is recorded when both permissions were already granted.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertPageGotSignIn();
    }

    @Test
    public void initSdkAsksForThePermissionsAndInitsWhenTheyAreRefused() throws Exception {
        page.initSDK();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // Nothing reaches the page until the permission result comes back.
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());

        // Both permissions refused must still lead to init and sign-in.
        activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertPageGotSignIn();
    }

    /** The main activity, reading its assets from another package once the page is up. */
    public static class OtherAssetsActivity extends MainActivity {
        /**
         * Null means the activity's normal assets; the test sets it after start-up so only later
         * reads see the other package.
         */
        AssetManager assets;

        @Override
        public AssetManager getAssets() {
            return assets != null ? assets : super.getAssets();
        }
    }

    /**
     * Shows that a failed init leaves the bridge able to retry. The first initSDK reads
     * bst_params.json from a temporary APK whose productCode is empty, logs init onFailed：-1 and
     * sends nothing to the page; once the normal assets are back, the second call signs in.
     */
    @Test
    public void initWithAnEmptyProductCodeFailsAndInitSdkCanBeCalledAgain() throws Exception {
        OtherAssetsActivity other = Robolectric.buildActivity(OtherAssetsActivity.class).setup().get();
        webView = (WebView) ((ViewGroup) other.findViewById(android.R.id.content)).getChildAt(0);
        page = (PageManager) shadowOf(webView).getJavascriptInterface(MainActivity.BRIDGE_NAME);
        // A minimal APK is just a zip with one assets entry, which a new AssetManager reads
        // through addAssetPath.
        File apk = File.createTempFile("empty-product-code", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/bst_params.json"));
            zip.write("{\"productCode\":\"\",\"productKey\":\"key\",\"callback\":\"\"}".getBytes("UTF-8"));
        }
        other.assets = new AssetManager();
        other.assets.addAssetPath(apk.getPath());

        shadowOf(other.getApplication()).grantPermissions(PERMISSIONS);
        page.initSDK();
        assertTrue(logs("[NorriRia]").contains("init onFailed：-1"));
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());

        other.assets = null;
        page.initSDK();
        assertPageGotSignIn();
    }

    /**
     * Loading about:blank before each step makes each assertion prove a fresh load: logout loads
     * GAME_URL again, and native_reload_top_browser also clears the WebView's cache and history
     * first.
     */
    @Test
    public void signOutAndReloadClearTheWebViewAndLoadThePageAgain() {
        signIn();
        webView.loadUrl("about:blank");
        page.SdkLogout();
        assertEquals(GAME_URL, shadowOf(webView).getLastLoadedUrl());

        webView.loadUrl("about:blank");
        page.native_reload_top_browser();
        assertTrue(shadowOf(webView).wasClearCacheCalled());
        assertTrue(shadowOf(webView).wasClearHistoryCalled());
        assertEquals(GAME_URL, shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Account switching is checked as a logout line in the SDK log followed by a fresh load of the
     * game URL.
     */
    @Test
    public void switchAccountLogsOutAndLoadsThePageAgain() {
        signIn();
        webView.loadUrl("about:blank");
        page.SdkChangeAccount();
        assertTrue(logs("QuickSDK").contains("logout"));
        assertEquals(GAME_URL, shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * The order is JSON whose gamerole and orderinfo values are themselves JSON text, hence the
     * double escaping. The assertions pin what billing receives: amount 6 becomes 6.0, the logged
     * count is 1 although gamecount is 60, the callback URL is the configured pay callback, and
     * rolelevel 0 is logged as level 1. In the test the payment ends unpaid.
     */
    @Test
    public void payReachesBillingWithTheConvertedOrderAndComesBackUnpaid() {
        signIn();
        page.native_create_order("{\"gamerole\":\"{\\\"serverid\\\":\\\"s1\\\",\\\"roleid\\\":\\\"r1\\\",\\\"rolelevel\\\":\\\"0\\\"}\","
                + "\"orderinfo\":\"{\\\"cp_order_id\\\":\\\"cp-42\\\",\\\"order_amount\\\":6,\\\"gamecount\\\":60,"
                + "\\\"goods_id\\\":\\\"g1\\\"}\",\"timestamp\":\"1\",\"sign\":\"x\"}");

        List<String> sdkCalls = logs("QuickSDK");
        String pay = sdkCalls.get(sdkCalls.size() - 1);
        assertTrue(pay, pay.startsWith("pay cpOrderID=cp-42 amount=6.0 count=1 callbackUrl=http://localhost:8080/pay/callback goods=g1/"));
        assertTrue(pay, pay.contains("server=s1/ role=r1/ level=1 "));
        assertTrue(logs("[NorriRia]").contains("pay onFailed:unpaid"));
    }

    /**
     * A gamerole that is not JSON must stop the order before any pay line reaches the SDK log.
     */
    @Test
    public void payWhoseJsonDoesNotParsePaysNothing() {
        signIn();
        page.native_create_order("{\"gamerole\":\"not json\"}");
        for (String message : logs("QuickSDK")) {
            assertFalse(message, message.startsWith("pay "));
        }
    }

    /**
     * Clears the log so only this report's lines count, sends a gamerole that is a JSON object
     * rather than text, and keeps the last word of each setGameRoleInfo line, the isCreateRole
     * flag.
     */
    private List<String> roleReports(String eventname) {
        ShadowLog.clear();
        page.native_uprole("{\"gamerole\":{\"roleid\":\"r1\",\"rolelevel\":\"3\",\"eventname\":\"" + eventname + "\"}}");
        List<String> reports = new ArrayList<>();
        for (String message : logs("QuickSDK")) {
            if (message.startsWith("setGameRoleInfo ")) {
                reports.add(message.substring(message.lastIndexOf(' ') + 1));
            }
        }
        return reports;
    }

    /**
     * Expected mapping: 创建角色 and 2 each give two reports, isCreateRole=true then false; 升级 gives
     * one report with false; an empty event name sends none.
     */
    @Test
    public void roleReportSendsCreationTwiceOtherEventsOnceAndAnEmptyEventNotAtAll() {
        signIn();
        assertEquals(List.of("isCreateRole=true", "isCreateRole=false"), roleReports("创建角色"));
        assertEquals(List.of("isCreateRole=true", "isCreateRole=false"), roleReports("2"));
        assertEquals(List.of("isCreateRole=false"), roleReports("升级"));
        assertEquals(List.of(), roleReports(""));
    }

    /**
     * exit must finish the activity, the path taken when the channel shows no exit dialog of its
     * own.
     */
    @Test
    public void exitEndsTheActivityWhenTheChannelHasNoExitDialog() {
        signIn();
        page.exit();
        assertTrue(activity.isFinishing());
    }

    /**
     * Needs no sign-in: the link must open through an ACTION_VIEW intent carrying the BROWSABLE
     * category.
     */
    @Test
    public void openBrowserStartsABrowsableViewIntent() {
        page.native_open_browser("https://example.com/news");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/news"), intent.getData());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    /**
     * Only checks that showing the float leaves the activity running; the argument is the text
     * true, not a boolean.
     */
    @Test
    public void showFloatReachesTheChannelWithoutEndingTheGame() {
        signIn();
        page.showFloat("true");
        assertFalse(activity.isFinishing());
    }

    /**
     * The page's text must appear under the tag BaseManager with the prefix h5日志：.
     */
    @Test
    public void logcatWritesThePageMessageToTheLog() {
        page.logcat("hello from the page");
        assertTrue(logs("BaseManager").contains("h5日志：hello from the page"));
    }
}
