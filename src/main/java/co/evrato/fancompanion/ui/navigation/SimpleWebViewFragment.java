/*
 * Shows one web page in a WebView inside a fragment, with the URL and optional user agent passed
 * as arguments from newInstance. onViewCreated sets up the WebView, sends new-window requests to
 * other apps and starts the load. Its WebViewClient hides the progress bar when a page finishes
 * and sets loadFailed when an error is reported. The host calls handleBack to walk the page
 * history and calls reload to retry, which does something only after a failure has been recorded.
 */
package co.evrato.fancompanion.ui.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.common.tools.UrlTools;
import co.evrato.fancompanion.ui.BaseFragment;

import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects;

public class SimpleWebViewFragment extends BaseFragment {

    public static final String TAG = SimpleWebViewFragment.class.getSimpleName();

    public WebView webView;
    /**
     * Set to true when a load error is reported, and cleared only by reload.
     */
    public boolean loadFailed;

    public SimpleWebViewFragment() {}

    /**
     * Static setter that also returns the value it stored; the anonymous WebViewClient uses it to
     * write the field of the enclosing fragment.
     */
    public static boolean setLoadFailed(SimpleWebViewFragment fragment, boolean loadFailed) {
        fragment.loadFailed = loadFailed;
        return loadFailed;
    }

    /**
     * The arguments live in the fragment's bundle, so they survive re-creation by the framework; a
     * null or empty user agent keeps the WebView default.
     */
    public static SimpleWebViewFragment newInstance(String url, String userAgent) {
        SimpleWebViewFragment fragment = new SimpleWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_url", url);
        bundle.putString("key_user_agent", userAgent);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns true when the back press was used to go one page back, and false when there is no
     * history or the view does not exist yet, so the caller can handle back itself.
     */
    public boolean handleBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple_webview, container, false);

        // The top padding view is made visible only for the MILLIONAIRE project; in other projects
        // it keeps the visibility set in the layout.
        if (displayModeProjectsDelegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE) {
            View v = view.findViewById(R.id.v_top_padding);
            v.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        webView = view.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorWebviewBackground));
        webView.getSettings().setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The link comes from the last hit test, not from resultMsg: an email hit opens a
                // mailto composer and anything else opens an ACTION_VIEW intent; returning false
                // tells the WebView that no new window was created.
                WebView.HitTestResult result = view.getHitTestResult();
                String data = result.getExtra();
                Context context = view.getContext();
                try {
                    if (result.getType() == WebView.HitTestResult.EMAIL_TYPE) {
                        Intent mIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + data));
                        context.startActivity(mIntent);
                    } else {
                        Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                        context.startActivity(mIntent);
                    }
                } catch (Exception e) {
                    // A link that cannot be parsed, or having no app to handle the intent, ends
                    // here; the error is only printed and the request is dropped.
                    e.printStackTrace();
                }
                return false;
            }
        };
        webView.setWebChromeClient(webChromeClient);

        if (Build.VERSION.SDK_INT > 16) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of web content is switched on only when the app is debuggable.
            WebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        ProgressBar progressBar = view.findViewById(R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorWebviewProgress), android.graphics.PorterDuff.Mode.SRC_IN);

        if (getArguments() != null) {
            String userAgent = getArguments().getString("key_user_agent");
            if (!TextUtils.isEmpty(userAgent)) {
                webView.getSettings().setUserAgentString(userAgent);
            }

            String url = getArguments().getString("key_url");
            // With no url argument, no WebViewClient is set and nothing loads, so the progress bar
            // stays visible.
            if (url != null) {
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        // This overload is called for failures of any request, including
                        // sub-resources, so one failed image or script is enough to allow reload.
                        SimpleWebViewFragment.setLoadFailed(SimpleWebViewFragment.this, true);
                    }
                });

                webView.getSettings().setJavaScriptEnabled(true);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // From Lollipop on, third-party cookies have to be enabled for each WebView;
                    // older versions have only the global accept flag.
                    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
                } else {
                    CookieManager.getInstance().setAcceptCookie(true);
                }

                webView.loadUrl(UrlTools.fixUrl(url));
            }
        }

        webView.requestFocus();
    }

    /**
     * Reloads the current page and clears the flag only after an error was recorded; otherwise it
     * does nothing, and webView must already exist.
     */
    public void reload() {
        if (loadFailed) {
            webView.reload();
            loadFailed = false;
        }
    }
}
