/*
 * Hosts an HTML5 game in a full-screen WebView and bridges it to the BzAPI SDK. onCreate sets up
 * the window and asks for storage and phone-state permissions. It starts SDK initialization
 * whether or not they are granted, then builds the WebView. After the SDK reports a successful
 * init, the game URL from BzBaseInfo.gData is loaded. The page calls the SDK through JSHook,
 * exposed as bz_android, and the SDK's listener answers by running bzSdk.jsLogin, jsPay or
 * jsBindPhone in the page. Lifecycle callbacks are forwarded to BzAPI, and the WebView is shifted
 * up while the soft keyboard is open.
 */
package com.fensatia.game.h5sdk.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensatia.game.h5sdk.R;
import com.fensatia.game.h5sdk.Utils.FensatiaUtils;
import com.fensatia.game.h5sdk.Utils.SoftKeyBroadManager;
import com.fensatia.game.sdk.BzInitListener;
import com.fensatia.game.sdk.BzPayParams;
import com.fensatia.game.sdk.BzSDKTools;
import com.fensatia.game.sdk.BzUserExtraData;
import com.fensatia.game.sdk.verify.BzRealNameInfo;
import com.fensatia.game.sdk.verify.BzToken;
import com.fensatia.gamesdk.BzAPI;
import com.fensatia.gamesdk.base.BzBaseInfo;
import com.fensatia.gamesdk.net.api.BzInitAPI;
import com.fensatia.gamesdk.net.bean.BaseResponse;
import com.fensatia.gamesdk.net.callback.BzHttpCallback;
import com.fensatia.gamesdk.utils.Bzsp;
import com.fensatia.gamesdk.utils.PermissionsUtils;
import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Demo激活类
 */
public class MainActivity extends Activity implements SoftKeyBroadManager.SoftKeyboardStateListener{

    /**
     * Created in initView; every later call that touches the page, including the SDK listener
     * callbacks, relies on it being set by then.
     */
    private WebView mWebView;
    /**
     * Permissions checked in onCreate; SDK init goes ahead whether they end up granted or denied.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE};
    /**
     * Kept so the asynchronous permission callbacks can pass the original state bundle to initSDK
     * after onCreate has returned.
     */
    private Bundle mSavedInstanceState;
    /**
     * Used twice: setDisplayInNotch in onCreate lets content draw into the cutout, and
     * getNotchInfo in initView sets the WebView margins.
     */
    private NotchScreenManager notchScreenManager = NotchScreenManager.getInstance();
    private SoftKeyBroadManager mManager;
    /**
     * The WebView's own RelativeLayout params, read after initView so the view exists; the
     * keyboard callbacks change its margins in place.
     */
    private RelativeLayout.LayoutParams frameLayoutParams;

    /**
     * 绑定方法
     * @param msg 绑定结果信息
     * 调用web端的 bzSdk.jsBindPhone 方法，回调web端的绑定方法回调
     */
    private void bind(String msg) {
        Log.d("fensatia","Bindmsg: " + msg);
        // Answers a bindPhone request from the page: the SDK reports the outcome through onBind,
        // and the user name is passed to the page as a quoted JavaScript string.
        mWebView.loadUrl("javascript:bzSdk.jsBindPhone(" + jsString(msg) + ")");
    }

    /**
     * 将文本转为javascript字符串字面量
     * @param value 文本内容
     */
    private static String jsString(String value) {
        return JSONObject.quote(String.valueOf(value)).replace("%", "\\u0025");
    }

    /**
     * 清除缓存
     */
    private void clearCookies() {

        // The true argument also removes the cache's files on disk, not only the in-memory cache.
        mWebView.clearCache(true);
        // A sync manager instance is created first because older CookieManager implementations
        // expect one to exist before cookies are removed.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();

    }

    /**
     * 提示重启游戏
     */
    private void closesApp() {
        // Called when loading the game URL throws during init; offers to relaunch the app instead
        // of leaving a blank WebView.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("重启游戏");
        //各种弹框配置
        builder.setMessage("游戏进行热更新，请重新启动");
        builder.setCancelable(true);//是否能够点击取消
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //启动软件
                Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName() );
                // The launch intent targets this package's launcher activity; CLEAR_TOP removes
                // activities above it so the game starts over from its entry point.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MainActivity.this.startActivity(i);

            }
        });
        builder.show();
    }

    /**
     * 百泽SDK初始化
     * @param saveBundle 激活界面生命周期保留参数
     */
    private void initSDK(Bundle saveBundle) {
        //百泽SDK初始化
        BzAPI.getInstance().initSDK(this, saveBundle, new BzInitListener() {
            @Override
            public void onBind(int errorCode, String userName) {
                // Forwards the bind outcome to the page through bind; errorCode is not checked or
                // passed on.
                bind(userName);
            }

            @Override
            public void onExitSDK(int exitCode) {
                // Only exit code 36 clears the stored value through Bzsp.clearsQDDH, finishes the
                // activity and ends the process with System.exit(0); other codes are ignored.
                if (36==exitCode){
                    Bzsp.clearsQDDH(MainActivity.this);
                    finish();
                    System.exit(0);
                }
            }

            @Override
            public void onInitResult(int initCode) {

                Log.d("fensatia","init success");
                // The page is loaded only when initCode is 1; any other result leaves the WebView
                // empty.
                if (initCode == 1) {
                    log("init", "init success");

                    //初始化成功才进行页面网址加载
                    try {
                        // An empty H5 URL skips loading without an error, so closesApp is reached
                        // only if something in this block throws.
                        if (!TextUtils.isEmpty(BzBaseInfo.gData.getH5_url())) {

                            // For channel 10022 from the manifest metadata, a ?v=<current millis>
                            // query makes each launch request a different URL, so a cached copy of
                            // the page is not reused.
                            if ("10022".equals(BzSDKTools.getMetaData(MainActivity.this,"bz_channel_id"))){
                                //该渠道加时间戳参数
                                mWebView.loadUrl(BzBaseInfo.gData.getH5_url() + "?v="
                                        + System.currentTimeMillis());
                            }else {
                                mWebView.loadUrl(BzBaseInfo.gData.getH5_url());
                            }

                            Log.d("jxp_h5url",BzBaseInfo.gData.getH5_url());
                        }

                    }catch (Exception e){
                        closesApp();//异常重启游戏
                    }
                }

            }

            @Override
            public void onLoginResult(int errorCode, BzToken bzToken) {
                // Only errorCode 4 sends the login data to the page; other codes produce no
                // JavaScript call.
                if (errorCode == 4) {
                    uploadLogin(bzToken);
                }
            }

            @Override
            public void onLogoutResult(int errorCode) {
                // On errorCode 8 the page is reloaded, so the game starts again from its own login
                // state; other codes are ignored.
                if (errorCode == 8) {
                    // 注销成功 返回登录界面
                    Log.d("fensatia","logout fensatia sdk ");
                    //刷新当前界面
                    mWebView.reload();
                }
            }

            @Override
            public void onPayResult(int errorCode) {
                // Every pay result code is passed to the page unchanged, with no filtering.
                uploadPay(errorCode);
            }

            @Override
            public void onRealNameResult(BzRealNameInfo bzRealNameInfo) {
            }

            @Override
            public void onRegister(int errorCode) {
                Log.d("zhuce","11111111111111111111111");
            }
        });
    }

    /**
     * 初始化视图
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        //加载布局文件
        setContentView(R.layout.activity_main_bz);
        mWebView = findViewById(R.id.fensatia_wv_game);
        //判断手机是否全面屏
        notchScreenManager.getNotchInfo(this, new INotchScreen.NotchScreenCallback() {
            @Override
            public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {

                Log.i("fensatia", "Is this screen notch? " + notchScreenInfo.hasNotch);
                if (notchScreenInfo.hasNotch) {
                    for (Rect rect : notchScreenInfo.notchRects) {
                        Log.i("fensatia", "notch screen Rect =  " + rect.toShortString());

                        ///全面屏调整布局，不调整游戏内容刘海部分直接覆盖，可自行调整游戏
                        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
                        // Each notch rect overwrites topMargin with its bottom edge, so the last
                        // rect in the list decides how far the WebView is pushed below the cutout.
                        layout.topMargin = rect.bottom;
                        mWebView.setLayoutParams(layout);//WebView可视区域调整

                    }
                }else {
                    //避免留海遮挡内容，自行根据引擎进行调整，
                    // : 由于webview为了缩放好看的问题进行设置过（setLoadWithOverviewMode、setTextZoom、setLayoutAlgorithm三个参数调整过）故高度会再减小一部分
                    RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
                    // Without a notch, a fixed 30 px margin is kept top and bottom.
                    layout.topMargin = 30;
                    layout.bottomMargin = 30;
                    mWebView.setLayoutParams(layout);//WebView可视区域调整
                }
            }
        });

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Together with setUseWideViewPort, the page is laid out at its viewport width and then
        // zoomed out to fit the screen.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        //开启WebView远程调试
        WebView.setWebContentsDebuggingEnabled(true);

        mWebView.getSettings().setUseWideViewPort(true);

        //解决web页面加载偏大问题
        mWebView.getSettings().setTextZoom(100);
        WebSettings settings = mWebView.getSettings();

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Exposes JSHook to page scripts as window.bz_android, for example bz_android.showLogin().
        mWebView.addJavascriptInterface(new JSHook(), "bz_android");
        // Enables localStorage and sessionStorage, which the game page may use for its own state.
        mWebView.getSettings().setDomStorageEnabled(true);

    }

    /**
     * 上传日志
     * @param step 步骤标签
     * @param msg 日志信息
     */
    private void log(String step, String msg) {
        //百泽日志接口
        BzInitAPI.crashLog(this, step, msg, new BzHttpCallback<BaseResponse>() {
            // Both callbacks are empty, so the upload result of the log call is ignored.
            @Override
            public void onFailed(String errorMsg) {

            }

            @Override
            public void onSuccess(BaseResponse response) {

            }
        });
    }

    /**
     * 登录结果通知web端
     * @param bzToken 登录返回的用户信息
     */
    private void uploadLogin(BzToken bzToken) {
        String json;

        // A non-empty Bzsp.getQD value selects the variant that adds Bzsp.getDh to the login
        // parameters; an empty string selects the plain uid, name and token form.
        if (!"".equals(Bzsp.getQD(this))) {
            //带渠道标识的登录参数
            json = FensatiaUtils.getThirdLoginParamDH(bzToken.getUid(), bzToken.getUname(), bzToken.getAccess_token(), Bzsp.getDh(this));
        } else {
            json = FensatiaUtils.getThirdLoginParam(bzToken.getUid(), bzToken.getUname(), bzToken.getAccess_token());
        }

        Log.d("fensatia","json: "+json);
        //接口结果通知web端
        mWebView.loadUrl("javascript:bzSdk.jsLogin(" + jsString(json) + ")");
    }

    /**
     * 交易
     * @param code 接口返回码
     * 接口结果通知web端
     */
    private void uploadPay(int code) {
        Log.d("fensatia","code: "+code);
        // The int code is wrapped in single quotes, so the page receives it as a string, for
        // example '0'.
        mWebView.loadUrl("javascript:bzSdk.jsPay('" + code + "')");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK gets every activity result, including results for screens it starts itself.
        BzAPI.getInstance().onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back does not finish the activity; the SDK's exit
        // flow decides what happens.
        BzAPI.getInstance().exit(this);
        BzAPI.getInstance().onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BzAPI.getInstance().onConfigurationChanged(newConfig);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 该句代码在设置布局文件必须写在setContentView()方法之前
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置窗口全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        //全面屏调整
        notchScreenManager.setDisplayInNotch(this);

        // API 12 to 18 only hides the navigation and status bars; API 19 and later use sticky
        // immersive mode so the bars hide again after a swipe. API 11 and lower get neither.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }

        //设置窗口背景
        Drawable drawable = getResources().getDrawable( R.drawable.red);
        getWindow().setBackgroundDrawable(drawable);

        //保存生命周期参数，权限申请通过后用于初始化
        mSavedInstanceState  = savedInstanceState;
        //判断是否缺少权限
        if (!PermissionsUtils.getInstance().lacksPermissions(MainActivity.this, permissions)) {//当为false时权限已全部通过
            Log.e("fensatia","fensatia sdk 权限已全部申请");
            // Runs before initView, so the SDK is initialized before the WebView exists in this
            // branch.
            initSDK(savedInstanceState);

        }else {//需要进行权限的申请
            Log.e("fensatia","fensatia sdk 进行权限申请");
            // Both outcomes of the request lead to initSDK, so a denial only changes the log line.
            PermissionsUtils.getInstance().requestPermission(this, permissions, new PermissionsUtils.IPermissionsResult() {
                @Override
                public void passPermissons() {
                    Log.d("fensatia","fensatia sdk passPermissons success");
                    //加载百泽SDK
                    initSDK(mSavedInstanceState);

                }

                @Override
                public void forbitPermissons() {//当手机进行权限禁止时进行的回调处理方法
                    Log.d("fensatia","fensatia sdk forbitPermissons fail");
                    //权限被拒绝时仍加载游戏
                    initSDK(mSavedInstanceState);

                }
            });

        }

        //加载各个视图
        initView();

        //解析view的id
        frameLayoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.fensatia_wv_game).getLayoutParams();
        // The keyboard manager watches the root layout; the listener is removed again in
        // onDestroy.
        mManager = new SoftKeyBroadManager(findViewById(R.id.LinearLayout));
        mManager.addSoftKeyboardStateListener(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        BzAPI.getInstance().onDestroy(this);
        // Cache and cookies are wiped on every destroy, so the next launch starts with no stored
        // web session.
        clearCookies();
        mManager.removeSoftKeyboardStateListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back also reaches the SDK exit flow here; the method returns false and does not call
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BzAPI.getInstance().exit(this);
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BzAPI.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BzAPI.getInstance().onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go only to the SDK; the request from onCreate is answered through the
        // PermissionsUtils callback.
        BzAPI.getInstance().onRequestPermissionResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        BzAPI.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BzAPI.getInstance().onResume(this);
    }

    @Override//键盘关闭时恢复布局
    public void onSoftKeyboardClosed() {
        // Margins go back to zero, which also replaces any top or bottom margin set by the notch
        // callback.
        frameLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.LinearLayout);
        frameLayoutParams.setMargins(0,0,0,0);
        findViewById(R.id.fensatia_wv_game).setLayoutParams(frameLayoutParams);
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        //所有视图上移动
        frameLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.LinearLayout);
        // A negative top margin equal to the keyboard height moves the WebView up; for example an
        // 800 px keyboard gives a top margin of -800, lifting the page by 800 px.
        frameLayoutParams.setMargins(0,-keyboardHeightInPx,0,0);
        findViewById(R.id.fensatia_wv_game).setLayoutParams(frameLayoutParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        BzAPI.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BzAPI.getInstance().onStop(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        BzAPI.getInstance().onWindowFocusChanged(hasFocus);
    }





    /**
     * 进行web端与android的交互调用方法
     */
    public class JSHook{
        /**
         * 登录
         */
        @JavascriptInterface
        public void showLogin() {
            Log.d("fensatia","Login fensatia sdk ");
            // Starts the SDK login UI; the result comes back through onLoginResult, which passes
            // it to bzSdk.jsLogin.
            BzAPI.getInstance().login( MainActivity.this);//加载登录信息
        }

        /**
         * 注销
         */
        @JavascriptInterface
        public void logout() {
            Log.d("fensatia","logout fensatia sdk ");
            // Logout success comes back as onLogoutResult code 8, which reloads the page.
            BzAPI.getInstance().logout(MainActivity.this);
        }

        /**
         * 交易
         * @param json web端传入的订单参数
         */
        @JavascriptInterface
        public void doGenOrder(String json) {
            Log.d("fensatia","order json: "+json);
            BzPayParams params = new BzPayParams();
            try {
                // Every listed key must be present; getString and getInt throw JSONException on a
                // missing key, and the catch below then cancels the payment.
                JSONObject orderJson=new JSONObject(json);
                // The price is read as text and parsed, for example "6.00" gives 6.0f.
                params.setPrice(Float.parseFloat(orderJson.getString("pay_money")));
                params.setRoleId(orderJson.getString("role_id"));
                params.setRoleName(orderJson.getString("role_name"));
                // getInt accepts either a JSON number or a numeric string such as "12".
                params.setRoleLevel(orderJson.getInt("level"));
                params.setServerId(orderJson.getString("cp_server_id"));
                params.setServerName(orderJson.getString("cp_server_name"));
                params.setProductId(orderJson.getString("product_id"));
                params.setProductName(orderJson.getString("product_name"));
                params.setProductDesc(orderJson.getString("product_desc"));
                params.setOrderID(orderJson.getString("cp_order_id"));
                params.setVip(orderJson.getString("vip_lv"));
                params.setExtension(orderJson.getString("ext"));
            } catch (JSONException e) {
                e.printStackTrace();
                return;//订单参数不全，不发起支付
            }

            Log.d("fensatia","params: "+params.toString());
            // The pay outcome comes back through onPayResult and reaches the page as bzSdk.jsPay.
            BzAPI.getInstance().pay(MainActivity.this,params);
        }

        /**
         * 上报角色数据
         * @param json 角色数据
         */
        @JavascriptInterface
        public void doReportLog(String json) {
            Log.d("fensatia","extraData json: "+json);
            BzUserExtraData bzUserExtraData = new BzUserExtraData();
            try {
                JSONObject reportJson=new JSONObject(json);
                // rtype chooses the branch: "even" needs only evenValue and evenValueMessage, and
                // any other value needs all sixteen role fields below.
                bzUserExtraData.setDataType(reportJson.getString("rtype"));
                //判断当前推送数据类型
                if (!bzUserExtraData.getDataType().equals("even")){
                    // The server id is read as text and converted, for example "1001" gives 1001.
                    bzUserExtraData.setServerID(Integer.parseInt(reportJson.getString("cp_server_id")));
                    bzUserExtraData.setServerName(reportJson.getString("cp_server_name"));
                    bzUserExtraData.setRoleID(reportJson.getString("role_id"));
                    bzUserExtraData.setRoleName(reportJson.getString("role_name"));
                    bzUserExtraData.setRoleLevel(reportJson.getString("level"));
                    //玩家拥有的游戏币
                    bzUserExtraData.setMoneyNum(reportJson.getInt("gold"));
                    bzUserExtraData.setRoleCreateTime(reportJson.getString("create_ts"));
                    bzUserExtraData.setVip(reportJson.getString("vip_lv"));
                    bzUserExtraData.setRoleGender(reportJson.getInt("gender"));
                    bzUserExtraData.setPower(reportJson.getString("power"));
                    bzUserExtraData.setPartyID(reportJson.getString("part_id"));
                    bzUserExtraData.setPartyName(reportJson.getString("part_name"));
                    bzUserExtraData.setPartyMasterID(reportJson.getString("part_leader_id"));
                    bzUserExtraData.setPartyMasterName(reportJson.getString("part_leader_name"));
                    bzUserExtraData.setProfessionID(reportJson.getString("profession_id"));
                    bzUserExtraData.setProfessionName(reportJson.getString("profession_name"));

                }else {
                    //自定义事件推送数据
                    bzUserExtraData.setEvenValue(reportJson.getString("evenValue"));
                    bzUserExtraData.setEvenValueMessage(reportJson.getString("evenValueMessage"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // A missing field ends the report here, so nothing partial is submitted.
                return;//角色数据不全，不上报
            }
            //上报玩家角色数据
            BzAPI.getInstance().submitExtendData(bzUserExtraData);

        }

        /**
         * 打印web端提示信息
         * @param json 提示内容
         */
        @JavascriptInterface
        public void javaAlert(String json) {
            Log.d("fensatia","javaAlert json: "+json);
        }

        /**
         * 打开浏览器
         * @param url 要打开的地址
         */
        @JavascriptInterface
        public void openUrl(String url) {
            Log.i("openUrl", url);
            // Any URL string from the page is handed to the system as an ACTION_VIEW intent, so
            // the activity that opens it depends on its scheme.
            Uri uri = Uri.parse(url);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(browserIntent);
        }

        /**
         * 打开绑定手机号页面
         */
        @JavascriptInterface
        public void bindPhone() {
            // Opens the SDK bind screen; the result returns through onBind, which runs
            // bzSdk.jsBindPhone.
            BzAPI.getInstance().bind();
        }

    }

}
