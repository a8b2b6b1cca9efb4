/*
 * Parses deep-link strings by plain text search and wraps Firebase Dynamic Links in both
 * directions: receiveDeepLink reads an incoming link from an Intent and createDeepLink builds a
 * short shareable link. Both report through a java.util.Observer, calling update with a null
 * Observable and either a Uri or null. Observers must therefore treat null as no link or failure.
 */
package co.evrato.fancompanion.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import co.evrato.fancompanion.common.tools.PopupTools
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ShortDynamicLink
import java.util.Observer

class DeepLinksHelper {

    /**
     * If the text "appUri" occurs anywhere, that parameter's value is returned. Otherwise the
     * result runs from the first '/' up to the next '&' or '?' or the end, e.g.
     * "host/path?eventId=5" gives "/path".
     */
    fun getAppUri(url: String): String {
        var appUri: String

        if (url.contains("appUri")) {
            appUri = getUrlParameter(url, "appUri")
        } else {
            val start = url.indexOf("/")
            var end = start
            while (end < url.length) {
                if (url[end] == '&' || url[end] == '?') {
                    break
                }
                end++
            }
            appUri = url.substring(start, end)
        }
        return appUri
    }

    /**
     * Uses the first occurrence of query anywhere in the url, skips it plus one separator
     * character, and reads up to the next '&' or '?' or the end. For "a?eventId=12&elementId=7"
     * with "eventId", start moves past "eventId=" and "12" is returned.
     */
    fun getUrlParameter(url: String, query: String): String {

        var parameter: String

        if (!url.contains(query)) return ""
        var start = url.indexOf(query)
        start += query.length + 1
        // A name that ends the url pushes start past the length and yields ""; a name followed
        // only by its separator gives an empty substring below.
        if (start > url.length) return ""
        var end = start
        while (end < url.length) {
            if (url[end] == '&' || url[end] == '?') {
                break
            }
            end++
        }
        parameter = url.substring(start, end)
        return parameter
    }

    /**
     * Both listeners are registered with the activity, so the Task drops them when that activity
     * stops.
     */
    fun receiveDeepLink(activity: Activity, intent: Intent, observer: Observer) {
        FirebaseAnalytics.getInstance(activity)

        // Invoke real deep link
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(activity, PendingLinkSuccessListener(observer))
            .addOnFailureListener(activity, PendingLinkFailureListener(observer))
    }

    private class PendingLinkSuccessListener(private val observer: Observer) :
        OnSuccessListener<PendingDynamicLinkData> {

        /**
         * data is null when the Intent carried no dynamic link, so the observer then gets null
         * just as on failure.
         */
        override fun onSuccess(data: PendingDynamicLinkData?) {
            observer.update(null, data?.link)
        }
    }

    private class PendingLinkFailureListener(private val observer: Observer) :
        OnFailureListener {
        override fun onFailure(exception: Exception) {
            observer.update(null, null)
        }
    }

    companion object {

        fun createDeepLink(
            activity: Activity, title: String, imageUrl: String,
            url: String, observer: Observer
        ) {

            FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(url))
                .setSocialMetaTagParameters(
                    DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(title)
                        .setImageUrl(Uri.parse(imageUrl))
                        .build()
                )
                .setDynamicLinkDomain("links.example")
                .setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder()
                        .build()
                )
                .setIosParameters(
                    DynamicLink.IosParameters.Builder("com.example.ios").build()
                )
                .buildShortDynamicLink()
                .addOnCompleteListener(ShortLinkCompleteListener(observer, activity))
        }

        class ShortLinkCompleteListener(
            private val observer: Observer,
            private val activity: Activity
        ) :
            OnCompleteListener<ShortDynamicLink> {

            override fun onComplete(task: Task<ShortDynamicLink>) {
                if (task.isSuccessful) {
                    val shortLink = task.result!!.shortLink
                    observer.update(null, shortLink)
                } else {
                    // On failure a toast shows the exception message when there is one, and the
                    // observer is told with null either way.
                    task.exception?.let { exception ->
                        PopupTools.showToast(activity, exception.message)
                    }
                    observer.update(null, null)
                }
            }
        }
    }
}
