/*
 * Turns an ActivityRule into a one-argument predicate. When kind is 0 the argument is checked as
 * an Activity against the rule's filters, and for any other kind it is checked as an Intent. The
 * test returns true at the first filter that matches, and false when none match, including when
 * the rule has no filters.
 */
package valvovia

import android.app.Activity
import android.content.Intent
import androidx.window.embedding.ActivityRule
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.reflection.Predicate2

class ActivityRulePredicate(
    @JvmField val rule: ActivityRule,
    @JvmField val kind: Int,
) : Predicate2<Any?> {
    /**
     * The argument is cast without a check to the type that kind selects, so an Intent passed with
     * kind 0, or an Activity passed with any other kind, throws ClassCastException.
     */
    override fun test(p1: Any?): Boolean {
        when (kind) {
            0 -> {
                val activity = p1 as Activity
                val companion = EmbeddingAdapter.Companion
                val filters = rule.filters
                for (filter in filters) {
                    if (filter.matchesActivity(activity)) {
                        return true
                    }
                }
                return false
            }
            else -> {
                val intent = p1 as Intent
                val companion = EmbeddingAdapter.Companion
                val filters2 = rule.filters
                for (filter in filters2) {
                    if (filter.matchesIntent(intent)) {
                        return true
                    }
                }
                return false
            }
        }
    }
}
