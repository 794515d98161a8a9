package valvovia

import android.app.Activity
import android.content.Intent
import androidx.window.embedding.ActivityFilter

// kind 0 matches an intent, any other kind an activity, against the filter set.
class ActivityFilterMatcher(
    @JvmField val filters: Set<ActivityFilter>,
    @JvmField val kind: Int,
) : Function1<Any?, Boolean> {

    /**
     * True when any filter matches, so an empty set never matches. An argument of the wrong type
     * for the kind throws ClassCastException.
     */
    override fun invoke(p1: Any?): Boolean =
        if (kind == 0) {
            val intent = p1 as Intent
            filters.any { it.matchesIntent(intent) }
        } else {
            val activity = p1 as Activity
            filters.any { it.matchesActivity(activity) }
        }
}
