/*
 * Shows a web page in a WebView under a title bar, with a loading overlay and back navigation that
 * walks the page history before closing. Callers open it through startWithTitle or startWithUrl,
 * which put the URL and an optional title into the intent. initView reads them, wipes stored web
 * data, enables JavaScript and DOM storage, and loads the URL. Pages can call a JavaScript bridge
 * registered as GroupHandler, which hands off to QQ through a custom URI intent or to WeChat
 * through a Umeng ShareAction carrying an image.
 */
package com.bl.aisphhcz.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.ProgressWheel;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class HelpActivity extends BaseActivity {

    /**
     * These intent extra keys are shared by the two start helpers and initView, so renaming one
     * side breaks the handoff.
     */
    private static final String TITLE_KEY = "title";
    private static final String KEY_URL = "key_url";
    String url;
    /**
     * This is set to an empty string in initView when no title was passed, and onPageFinished uses
     * that emptiness as its signal to show the page's own title.
     */
    String pageTitle;

    private View backView;
    private LinearLayout rootLayout;
    private TextView titleView;
    private RelativeLayout loadingLayout;
    private ProgressWheel progressWheel;

    private WebView webView;

    /**
     * Every share2 call reports to this listener, and all four callbacks are empty, so a share's
     * outcome never reaches the user.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    public HelpActivity() {
    }

    /**
     * Any exception from building or starting the intent is caught and printed, so a failed launch
     * does not crash the calling screen.
     */
    public static void startWithTitle(Activity activity, String key, String url) {
        try {
            Intent intent = new Intent(activity, HelpActivity.class);
            intent.putExtra(TITLE_KEY, key);
            intent.putExtra(KEY_URL, url);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startWithUrl(Activity activity, String url) {
        try {
            Intent intent = new Intent(activity, HelpActivity.class);
            intent.putExtra(KEY_URL, url);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBackClick(View view) {
        handleBackClick(view);
    }

    /**
     * Only the back icon's id is handled. It steps back through the web history first and finishes
     * only when there is nothing to go back to, matching onBackPressed.
     */
    private void handleBackClick(View view) {
        if (view.getId() == R.id.m_back_iv) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    /**
     * Left empty because the back icon's click listener is wired in bindViews instead.
     */
    @Override
    protected void setupBackButton() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    /**
     * The view fields stay null until this runs, and initView calls it before touching any of
     * them.
     */
    private void bindViews() {
        this.rootLayout = findViewById(R.id.m_root_ll);
        this.titleView = findViewById(R.id.m_title_tv);
        this.loadingLayout = findViewById(R.id.loading_layout);
        this.webView = findViewById(R.id.webView1);
        this.progressWheel = findViewById(R.id.progress_wheel);

        this.backView = findViewById(R.id.m_back_iv);
        backView.setOnClickListener((view) -> {
            HelpActivity.this.onBackClick(view);
        });
    }

    /**
     * The current time from StringUtil is appended to text. The stamped text goes to share2 as its
     * third argument, while url becomes the image source. The method returns true whatever the
     * share's result.
     */
    public boolean shareToWeixin(String text, String url) {
        String key2 = text + StringUtil.getCurrentTime();
        share2(url,
                SHARE_MEDIA.WEIXIN, key2);
        return true;
    }

    /**
     * key is the image location. If it is empty, the image is the local file invite.jpg under
     * CommonConfig.getImagePath(). For example, key "" gives getImagePath() + "invite.jpg".
     */
    public void share2(final String key, SHARE_MEDIA shareMedia, String text) {
        UMShareListener uMShareListener = this.shareListener;
        UMImage uMImage = null;
        // Without an image url, fall back to the locally stored invite image
        if (StringUtil.isEmpty(key)) {
            String imagePath = CommonConfig.getImagePath() + "invite.jpg";
            uMImage = new UMImage(this, new File(imagePath));
        } else {
            uMImage = new UMImage(this, key);
        }
        new ShareAction(this).setPlatform(shareMedia).withMedia(uMImage).setCallback(uMShareListener).share();
    }

    @Override
    @SuppressLint({"JavascriptInterface"})
    protected void initView() {
        bindViews();
        final Intent intent = getIntent();
        // The URL is read back as a Serializable extra, which is how the String put by the start
        // helpers is returned.
        this.url = (String) intent.getSerializableExtra(KEY_URL);
        this.pageTitle = intent.getStringExtra(TITLE_KEY);
        if (StringUtil.isNotEmpty(pageTitle)) {
            titleView.setText(pageTitle);
        }else {
            pageTitle = "";
        }
        Utils.setStatusBar(this, rootLayout);

        // Cache, form data, history and all web storage are cleared before loading, so each
        // opening starts fresh and canGoBack starts false.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        WebStorage.getInstance().deleteAllData();

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Page scripts reach ShareJsBridge under the name GroupHandler, so the page must use
        // exactly this name.
        webView.addJavascriptInterface(new ShareJsBridge(), "GroupHandler");
        progressWheel.setBarWidth(Utils.dip2px(this, 1.5f));
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Skips touching the overlay once the activity is finishing.
                if (!isFinishing()) {
                    // The overlay hides only at exactly 100. Any lower value shows it again, for
                    // example 10 when a new link starts loading.
                    if (100 == newProgress) {
                        loadingLayout.setVisibility(View.GONE);
                    } else {
                        loadingLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (StringUtil.isEmpty(pageTitle)) {
                    titleView.setText(view.getTitle());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link loading inside this WebView.
                return false;
            }
        });

        webView.loadUrl(this.url);
    }


    /**
     * Page JavaScript calls these methods off the UI thread. Each one acts only when its last
     * argument is non-null.
     */
    public class ShareJsBridge {

        @JavascriptInterface
        public void jointQQ(String qq, String number, String text) {
            if (text != null) {
                // Only text is used, and it becomes the value appended to the QQ URI.
                shareToQQ(qq, text);
            }
        }

        @JavascriptInterface
        public void jointWX(String str, String value) {
            if (value != null) {
                // str becomes the share text and value the image URL.
                shareToWeixin(str, value);
            }
        }
    }



    public boolean shareToQQ(String qq, String number) {
        Intent intent = new Intent();
        // number is appended as-is to the end of the fixed URI.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + number));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            Toast.makeText(this, " 未安装手Q或安装的版本不支持", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused and resumed along with the activity.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
}
