/*
 * Robolectric tests that drive MainActivity through its lifecycle and the JavaScript bridge
 * registered as bz_android, then check what reaches the WebView, the log and the window. start
 * either grants the two permissions or leaves them ungranted, then builds a new activity into
 * controller. The helpers webView, lastUrl and bridge read that controller, so start must run
 * first. Expected log fragments are the toString output of the pay and role-data objects the
 * activity fills.
 */
package com.fensatia.game.h5sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.fensatia.game.h5sdk.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Page address the tests expect when the manifest meta-data is left alone; the channel test
     * shows it comes from bz_h5_url, since an empty value there loads nothing.
     */
    private static final String URL = "http://localhost:8080/";
    /**
     * The order matters: deniedPermissionStillLoadsGamePage pairs its grant results with these
     * entries by position.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    private Application app;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * When granted is false the activity has to request the permissions itself, and nothing loads
     * until onRequestPermissionsResult is called.
     */
    private MainActivity start(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private Bundle metaData() {
        // Returns the live meta-data bundle of the package, so values put into it must be in place
        // before start for the activity to read them.
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    private WebView webView() {
        return controller.get().findViewById(R.id.fensatia_wv_game);
    }

    private String lastUrl() {
        // Answers to the bridge are posted to the main looper, so it is drained before reading the
        // last loaded URL.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView()).getLastLoadedUrl();
    }

    private MainActivity.JSHook bridge() {
        return (MainActivity.JSHook) shadowOf(webView()).getJavascriptInterface("bz_android");
    }

    /**
     * Joins every message logged under the tag with newlines, so contains checks can match part of
     * any single message.
     */
    private String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    //javascript:bzSdk.jsXxx(<js字符串>) 中的参数
    private static String jsArgument(String url, String function) throws Exception {
        String prefix = "javascript:bzSdk." + function + "(";
        assertTrue(url, url.startsWith(prefix) && url.endsWith(")"));
        // Example: for javascript:bzSdk.jsPay('-1') the prefix is stripped, leaving '-1', which is
        // wrapped as ['-1'] and parsed (org.json accepts single quotes) to the string -1.
        return new JSONArray("[" + url.substring(prefix.length(), url.length() - 1) + "]").getString(0);
    }

    @Test
    public void startsFullScreenAndLoadsGamePage() {
        MainActivity activity = start(true);
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, attributes.layoutInDisplayCutoutMode);
        assertEquals(0xFFFF0000, ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
        assertNotNull(activity.findViewById(R.id.LinearLayout));
        assertTrue(webView().getSettings().getJavaScriptEnabled());
        assertTrue(webView().getSettings().getDomStorageEnabled());
        assertNotNull(bridge());
        assertEquals(URL, lastUrl());
        // Only checks that some message under BzInitAPI contains init.
        assertTrue(log("BzInitAPI").contains("init"));
    }

    @Test
    public void channel10022AddsTimestampAndEmptyAddressLoadsNothing() {
        // Channel 10022 is expected to append a v query parameter to the page address.
        metaData().putInt("bz_channel_id", 10022);
        start(true);
        assertTrue(lastUrl().startsWith(URL + "?v="));

        // The second start still has channel 10022 set, and an empty address must leave the
        // WebView with no URL.
        metaData().putString("bz_h5_url", "");
        start(true);
        assertNull(lastUrl());
    }

    @Test
    public void missingPermissionsAreRequestedAndGrantStartsSdk() {
        MainActivity activity = start(false);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Neither permission was granted, so both must be in the single request.
        assertEquals(2, request.requestedPermissions.length);
        assertNull(lastUrl());

        activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(URL, lastUrl());
    }

    @Test
    public void deniedPermissionStillLoadsGamePage() {
        MainActivity activity = start(false);
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        // One denial is enough for the denied branch, and the page is still expected to load.
        activity.onRequestPermissionsResult(requestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(URL, lastUrl());
    }

    @Test
    public void loginHandsUserToPageWithChannelMark() throws Exception {
        start(true);
        bridge().showLogin();
        JSONObject login = new JSONObject(jsArgument(lastUrl(), "jsLogin"));
        assertFalse(login.getString("uid").isEmpty());
        assertFalse(login.getString("uname").isEmpty());
        assertFalse(login.getString("access_token").isEmpty());
        // With no stored channel values the login JSON has no dh key.
        assertFalse(login.has("dh"));

        // commit writes synchronously, so the next showLogin already sees qd and dh.
        app.getSharedPreferences("bzsp", Context.MODE_PRIVATE).edit().putString("qd", "qd1").putString("dh", "dh1").commit();
        bridge().showLogin();
        assertEquals("dh1", new JSONObject(jsArgument(lastUrl(), "jsLogin")).getString("dh"));
    }

    @Test
    public void logoutReloadsPage() {
        start(true);
        bridge().logout();
        // The logout answer is posted, so the looper is drained before counting reloads.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(webView()).getReloadInvocations());
    }

    @Test
    public void orderReachesPayAndPageGetsCode() {
        start(true);
        // pay_money is a string and level a number here; the expected log shows 6 becoming the
        // float 6.0 and 3 staying 3.
        bridge().doGenOrder("{\"pay_money\":\"6\",\"role_id\":\"r1\",\"role_name\":\"n1\",\"level\":3,\"cp_server_id\":\"s1\","
                + "\"cp_server_name\":\"sn\",\"product_id\":\"p1\",\"product_name\":\"pn\",\"product_desc\":\"pd\","
                + "\"cp_order_id\":\"o1\",\"vip_lv\":\"2\",\"ext\":\"e1\"}");
        assertTrue(log("fensatia").contains("price=6.0, roleId=r1, roleName=n1, roleLevel=3"));
        assertTrue(log("fensatia").contains("orderID=o1, vip=2, extension=e1"));
        // The pay result code -1 is passed to the page as a quoted string.
        assertEquals("javascript:bzSdk.jsPay('-1')", lastUrl());

        //缺少字段的订单不发起支付
        bridge().doGenOrder("{\"pay_money\":\"1\"}");
        // An order holding only pay_money must not reach pay, so its price never shows in the
        // BzAPI log.
        assertFalse(log("BzAPI").contains("price=1.0"));
    }

    @Test
    public void reportLogSubmitsRoleOrEvent() {
        start(true);
        // level is a string and gold a number, so roleLevel=9 and moneyNum=50; part_* fields map
        // to the party* fields.
        bridge().doReportLog("{\"rtype\":\"levelUp\",\"cp_server_id\":\"7\",\"cp_server_name\":\"sn\",\"role_id\":\"r1\","
                + "\"role_name\":\"n1\",\"level\":\"9\",\"gold\":50,\"create_ts\":\"123\",\"vip_lv\":\"1\",\"gender\":1,"
                + "\"power\":\"88\",\"part_id\":\"g1\",\"part_name\":\"gn\",\"part_leader_id\":\"l1\",\"part_leader_name\":\"ln\","
                + "\"profession_id\":\"z1\",\"profession_name\":\"zn\"}");
        assertTrue(log("BzAPI").contains("dataType=levelUp, serverID=7, serverName=sn, roleID=r1, roleName=n1, roleLevel=9, moneyNum=50"));
        assertTrue(log("BzAPI").contains("professionID=z1, professionName=zn"));

        bridge().doReportLog("{\"rtype\":\"even\",\"evenValue\":\"v1\",\"evenValueMessage\":\"m1\"}");
        // An event report sets no server, so serverID keeps the int default 0.
        assertTrue(log("BzAPI").contains("dataType=even, serverID=0"));
        assertTrue(log("BzAPI").contains("evenValue=v1, evenValueMessage=m1"));
    }

    @Test
    public void alertIsLoggedAndUrlOpensInBrowser() {
        MainActivity activity = start(true);
        bridge().javaAlert("hello");
        assertTrue(log("fensatia").contains("javaAlert json: hello"));

        bridge().openUrl("http://localhost/a");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://localhost/a", intent.getDataString());
    }

    @Test
    public void bindPhoneAnswersPageWithUserName() throws Exception {
        start(true);
        // Logging in first gives bindPhone a user name; the page is expected to get that name even
        // though bind answers with a failure code.
        bridge().showLogin();
        String uname = new JSONObject(jsArgument(lastUrl(), "jsLogin")).getString("uname");
        bridge().bindPhone();
        assertEquals(uname, jsArgument(lastUrl(), "jsBindPhone"));
    }

    @Test
    public void backAsksToExit() {
        start(true).onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void keyboardMovesWebView() {
        start(true);
        View root = controller.get().findViewById(R.id.LinearLayout);
        // Halving the display height halves the visible frame while the root keeps its height, so
        // the difference passes the quarter-height threshold.
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(height / 2);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        int keyboard = root.getHeight() - height / 2;
        // Example: a root of 800 px with a frame of 400 px gives a keyboard of 400, so the top
        // margin becomes -400.
        assertEquals(-keyboard, ((RelativeLayout.LayoutParams) webView().getLayoutParams()).topMargin);

        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(height);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        // After closing the margin is expected to be 0, not the 30 set at start.
        assertEquals(0, ((RelativeLayout.LayoutParams) webView().getLayoutParams()).topMargin);
    }

    @Test
    public void screenWithoutNotchKeepsMargins() {
        start(true);
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) webView().getLayoutParams();
        // With no cutout reported, the WebView keeps top and bottom margins of 30.
        assertEquals(30, layout.topMargin);
        assertEquals(30, layout.bottomMargin);
    }

    @Test
    public void destroyClearsWebViewCache() {
        start(true);
        // Kept before destroy so the same WebView instance is checked afterwards.
        WebView webView = webView();
        controller.pause().stop().destroy();
        assertTrue(shadowOf(webView).wasClearCacheCalled());
    }
}
