package valvovia

import android.app.Activity
import android.content.Intent
import androidx.window.embedding.SplitPlaceholderRule
import androidx.window.reflection.Predicate2

// Matches an Activity (task 0) or an Intent (any other task) against the filters of a placeholder rule.
internal class SplitPlaceholderMatcher(
    private val rule: SplitPlaceholderRule,
    private val taskId: Int
) : Predicate2<Any?> {

    override fun test(p0: Any?): Boolean {
        return when (taskId) {

            0 -> {
                val activity = p0 as Activity
                val filters = rule.filters
                filters.any { controlClass -> controlClass.matchesActivity(activity) }
            }

            else -> {
                val intent = p0 as Intent
                val filters = rule.filters
                filters.any { controlClass -> controlClass.matchesIntent(intent) }
            }
        }
    }
}
