/*
 * Logs one named event to Firebase Analytics, with a method label and a content string as
 * parameters. request, success and fail only forward to the AnalyticEvents defaults. sendEvent
 * builds the Bundle and logs it under the event name given at construction.
 */
package gpm.tnt_premier.data.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import gpm.tnt_premier.domain.analytics.AnalyticEvents
import gpm.tnt_premier.domain.entity.safeSubstring

@SuppressLint("MissingPermission")
internal class FirebaseAnalyticsEvent(
    private val eventName: String,
    private val context: Context
) : AnalyticEvents {

    companion object {
        /**
         * Longest content kept; safeSubstring cuts longer content to this length before logging.
         */
        const val MAX_VALUE_LENGTH = 89
    }

    /**
     * Fetched on first send, not when the event object is built.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    override fun request(content: String?) {
        super.request(content)
    }

    override fun success(content: String?) {
        super.success(content)
    }

    override fun fail(content: String?) {
        super.fail(content)
    }

    override fun sendEvent(content: String?, method: String) {
        firebaseAnalytics.logEvent(
            eventName,
            Bundle().also {
                it.putString("method", method)
                // Null content is logged as an empty string, so the content parameter is always
                // present.
                it.putString("content", content?.safeSubstring(MAX_VALUE_LENGTH) ?: "")
            }
        )
    }
}
