/*
 * Initializes Firebase with the given context and switches Analytics collection on. send leaves
 * every event untouched, so the initialize step is the only effect this tracker has.
 */
package gpm.tnt_premier.feature.analytics.trackers

import android.content.Context

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.initialize

import gpm.tnt_premier.feature.analytics.AbstractTracker
import gpm.tnt_premier.feature.analytics.events.AbstractEvent

internal class FirebaseTracker(val context: Context) : AbstractTracker(TAG) {
    companion object {
        const val TAG = "FirebaseTracker"
    }

    override fun initialize() {
        Firebase.initialize(context)
        Firebase.analytics.setAnalyticsCollectionEnabled(true)
    }

    override fun send(event: AbstractEvent, immediately: Boolean) {
    }
}
