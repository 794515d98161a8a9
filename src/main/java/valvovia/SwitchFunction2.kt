/*
 * Packs several two-argument behaviours into one class, chosen by an integer kind. These cover
 * equality checks between plain values and LinkedValue payloads, a Compose group that reads the
 * full-screen search bar window insets, and a fallback that pairs two CallableDescriptor values.
 * Instances hold nothing but kind, so the companion constants can be shared.
 */
package valvovia

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlinx.collections.immutable.implementations.persistentOrderedMap.LinkedValue

/**
 * Two-argument function whose behaviour is selected by [kind].
 */
class SwitchFunction2(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Each kind casts its arguments to fixed types, so a mismatched argument throws
     * ClassCastException. For example, kind 2 with a String as second throws.
     */
    override fun invoke(first: Any?, second: Any?): Any? =
        when (kind) {
            // Kinds 0 and 1 behave alike: plain equals, so null and null give true.
            0, 1 -> first == second

            // Example: first = 5 with a LinkedValue whose value is 5 returns true.
            2, 3 -> {
                val value = second as LinkedValue<*>
                first == value.value
            }

            4, 5, 8, 9 -> {
                val value = first as LinkedValue<*>
                val value1 = second as LinkedValue<*>
                value.value == value1.value
            }

            6, 7, 10, 11 -> {
                val value = first as LinkedValue<*>
                value.value == second
            }

            // The replace group and the optional trace event are both closed before the insets are
            // returned, keeping the composer's group stack balanced.
            12 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                composer.startReplaceGroup(-2028768625)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2028768625,
                        changed,
                        -1,
                        "androidx.compose.material3.ExpandedFullScreenSearchBar.<anonymous> (SearchBar.kt:350)",
                    )
                }
                val fullScreenWindowInsets: WindowInsets = SearchBarDefaults.getFullScreenWindowInsets(composer, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                fullScreenWindowInsets
            }

            else -> {
                // Any kind outside 0 to 12 lands here and returns both arguments as a Pair, with
                // nulls allowed. No companion constant selects this branch.
                val descriptor = first as CallableDescriptor?
                val descriptor1 = second as CallableDescriptor?
                Pair(descriptor, descriptor1)
            }
        }

    /**
     * Names ending in SECOND, THIRD or FOURTH run the same branch as their base kind.
     */
    companion object {
        @JvmField
        val ANY_EQUALS = SwitchFunction2(0)

        @JvmField
        val ANY_EQUALS_SECOND = SwitchFunction2(1)

        @JvmField
        val ANY_EQUALS_LINKED_VALUE = SwitchFunction2(2)

        @JvmField
        val ANY_EQUALS_LINKED_VALUE_SECOND = SwitchFunction2(3)

        @JvmField
        val LINKED_VALUES_EQUAL = SwitchFunction2(4)

        @JvmField
        val LINKED_VALUES_EQUAL_SECOND = SwitchFunction2(5)

        @JvmField
        val LINKED_VALUE_EQUALS_ANY = SwitchFunction2(6)

        @JvmField
        val LINKED_VALUE_EQUALS_ANY_SECOND = SwitchFunction2(7)

        @JvmField
        val LINKED_VALUES_EQUAL_THIRD = SwitchFunction2(8)

        @JvmField
        val LINKED_VALUES_EQUAL_FOURTH = SwitchFunction2(9)

        @JvmField
        val LINKED_VALUE_EQUALS_ANY_THIRD = SwitchFunction2(10)

        @JvmField
        val LINKED_VALUE_EQUALS_ANY_FOURTH = SwitchFunction2(11)

        @JvmField
        val FULL_SCREEN_WINDOW_INSETS = SwitchFunction2(12)
    }
}
