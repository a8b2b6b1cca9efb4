/*
 * WebView that sets up JavaScript, DOM storage, multi-window support and a two-way bridge before
 * it loads any URL. After each page finishes it pushes an init object into the page's
 * MercuryBridge. Pages call back through the "Android" interface to open links in an external
 * browser or inside the app. Both callback directions hop onto the view's UI thread with post().
 * Touch handling keeps mostly horizontal drags inside the view instead of letting a parent scroll
 * take them.
 */
package co.evrato.fancompanion.ui.misc;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.common.tools.GsonTools;
import co.evrato.fancompanion.common.tools.UrlTools;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class AdvancedWebView extends WebView {

  /**
   * Where the current gesture went down, kept between ACTION_DOWN and later ACTION_MOVE events to
   * measure how far the finger moved.
   */
  public float touchDownX = 0;
  public float touchDownY = 0;

  public AdvancedWebView(Context context, AttributeSet attrs) {
    super(context, attrs);

  }

  /**
   * Every load, including the javascript: URLs built by callJsFunction, first runs
   * configureSettings, so clients and the bridge are set again on each call.
   */
  @Override
  public void loadUrl(String url) {
    configureSettings();
    super.loadUrl(url);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev){
    int action = ev.getAction();
    switch(action){

      case MotionEvent.ACTION_DOWN:{
        touchDownX = ev.getX();
        touchDownY = ev.getY();
      }
      break;

      case MotionEvent.ACTION_MOVE:{

        float currentX = ev.getX();
        float currentY = ev.getY();

        // Positive xDiff means the finger moved left. For example, xDiff 10 and yDiff 25 give 25 <
        // 30, so the parent may not intercept. With yDiff 35 the parent can still take the
        // gesture.
        float xDiff = touchDownX - currentX;
        float yDiff = touchDownY - currentY;

        //if the x-axis movement is more than a third of the y-axis one then tell parent to prevent intercepting the touch event
        if(Math.abs(yDiff ) < Math.abs(xDiff) * 3){
          requestDisallowInterceptTouchEvent(true);
        }

      }break;
    }
    // The event is always passed on to WebView, so the page still gets every touch whatever the
    // parent decision was.
    return super.onTouchEvent(ev);
  }

  public final void configureSettings(){
    getSettings().setJavaScriptEnabled(true);
    getSettings().setDomStorageEnabled(true);
    getSettings().setSupportMultipleWindows(true);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    this.setWebChromeClient(new MyWebChromeClient());

    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
      getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    // Remote debugging of page contents is turned on only when the app is built debuggable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
      WebView.setWebContentsDebuggingEnabled(
          (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    // Each finished page gets the init message, so a new page load sends it again.
    this.setWebViewClient(new WebViewClient(){
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        sendInitMessage();
      }
    });
    // Exposes JsBridge to page scripts under the global name "Android".
    addJavascriptInterface(new JsBridge(), "Android");
  }

  /**
   * The payload holds the platform name, a fixed app version string and the OS release. It is
   * passed as a JSON literal argument.
   */
  public final void sendInitMessage() {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("platformName", "android");
    jsonObject.addProperty("appVersion", "2.6.6.3661");
    jsonObject.addProperty("platformVersion", Build.VERSION.RELEASE);

    callJsFunction("MercuryBridge._init", jsonObject.toString());
  }

  public final void callJsFunction(String functionName, String arg) {
    post(new Runnable() {
      @Override
      public void run() {
        // For example, function "f" with arg {"a":1} becomes javascript:f({"a":1}). arg is pasted
        // in as raw script text, not quoted.
        String command = "javascript:" + functionName + "(" + arg + ")";
        AdvancedWebView.this.loadUrl(command);
      }
    });
  }

  /**
   * The argument string holds two arguments: the string "event" and an object naming the
   * readyToClose event.
   */
  public void jsReadyToClose() {
    callJsFunction("MercuryBridge._bridge", "\"event\", {\"eventName\":\"readyToClose\"}");
  }

  private class MyWebChromeClient extends WebChromeClient {

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
      String url = view.getHitTestResult().getExtra();
      if (url == null) {
        return false;
      }
      Context context = view.getContext();
      Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
      // Clearing component and selector leaves the intent to be resolved only by its action,
      // BROWSABLE category and URI.
      browserIntent.setComponent(null);
      browserIntent.setSelector(null);
      try {
        context.startActivity(browserIntent);
      } catch (ActivityNotFoundException e) {
        // no activity can handle this URL
      }
      return false;
    }
  }

  public class JsBridge {
    public JsBridge() {

    }

    /**
     * JavascriptInterface methods run on a WebView background thread, so the work is posted to the
     * view's UI thread. The message must look like {"payload":{"url":"..."}}. A missing payload or
     * url throws inside the posted runnable.
     */
    @JavascriptInterface
    public void openUrlExternal(final String jsonMessage) {
      AdvancedWebView.this.post(new Runnable() {
        @Override
        public void run() {
          JsonElement jsonElement = GsonTools.getJsonParser().parse(jsonMessage);
          JsonObject jsonObject = jsonElement.getAsJsonObject();
          JsonElement callbackElement = jsonObject.get("payload");
          JsonObject payload = callbackElement.getAsJsonObject();
          String url = payload.get("url").getAsString();

          // The URL passes through UrlTools.fixUrl before it is parsed into the VIEW intent.
          url = UrlTools.fixUrl(url);
          Uri webSite = Uri.parse(url);
          Intent intent = new Intent(Intent.ACTION_VIEW, webSite);
          intent.addCategory(Intent.CATEGORY_BROWSABLE);
          intent.setComponent(null);
          intent.setSelector(null);
          try {
            AdvancedWebView.this.getContext().startActivity(intent);
          } catch (ActivityNotFoundException e) {
            // no activity can handle this URL
          }
        }
      });
    }

    @JavascriptInterface
    public void openUrlInApp(final String jsonMessage) {
      AdvancedWebView.this.post(new Runnable() {
        @Override
        public void run() {
          JsonElement jsonElement = GsonTools.getJsonParser().parse(jsonMessage);
          JsonObject jsonObject = jsonElement.getAsJsonObject();
          JsonElement callbackElement = jsonObject.get("payload");
          JsonObject payload = callbackElement.getAsJsonObject();
          String url = payload.get("url").getAsString();

          url = UrlTools.fixUrl(url);
          // Same message shape as openUrlExternal, but the URL opens inside the app, tinted with
          // the primary color.
          UrlTools.openUrlInternally(AdvancedWebView.this.getContext(), url, R.color.colorPrimary);
        }
      });
    }
  }

}
