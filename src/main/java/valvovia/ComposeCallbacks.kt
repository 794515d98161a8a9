/*
 * Implements a one-argument function whose behaviour is chosen by kind, so one class can serve as
 * many different Compose, navigation, Ktor and regex callbacks. Each call runs only the branch for
 * its kind. No state changes between calls, and unknown kinds return Unit.
 */
package valvovia

import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup
import androidx.compose.ui.semantics.role
import androidx.navigation3.runtime.defaultContentKey

import io.ktor.http.ContentType
import io.ktor.util.internal.LockFreeLinkedListHead

// Each kind is a separate small callback; most of them only acknowledge their argument.
class ComposeCallbacks(val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> true
            4 -> Unit
            5 -> Unit
            6 -> true
            7 -> true
            8 -> true
            9 -> true
            10 -> true
            11 -> {
                // The cast means a non-Float argument throws ClassCastException. For a distance of
                // 400f, the result is 400 times the threshold read from NavigationDrawerKt.
                val distance = value as Float
                NavigationDrawerKt.`access$getDrawerPositionalThreshold$p`() * distance
            }
            12 -> value
            13 -> value
            14 -> Unit
            // The !! makes a null argument throw NullPointerException before defaultContentKey is
            // called.
            15 -> defaultContentKey(value!!)
            16 -> Unit
            // The argument is ignored, and every call builds a new, separate list head.
            17 -> LockFreeLinkedListHead()
            18 -> Unit
            19 -> {
                (value as SemanticsPropertyReceiver).popup()
                Unit
            }
            20 -> Unit
            21 -> value
            22 -> Unit
            23 -> {
                // Swaps the pair so that the content type comes first
                val pair = value as Pair<*, *>
                val name = pair.component1() as String
                (pair.component2() as ContentType) to name
            }
            // Returns the matched text. Kind 25 behaves the same way.
            24 -> (value as MatchResult).value
            25 -> (value as MatchResult).value
            26 -> value
            // Marks the receiver with the button role and returns Unit, the same as kind 28.
            27 -> {
                (value as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }
            28 -> {
                (value as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }
            else -> Unit
        }
    }
}
