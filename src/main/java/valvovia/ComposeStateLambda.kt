/*
 * One callable object serves two unrelated Compose jobs. The private kind tag, fixed by whichever
 * public constructor is used, picks the job. The shared fields hold different things for each
 * kind, so invoke casts them back according to that tag.
 */
package valvovia

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState

// Kind 0 makes a modifier tri-state toggleable as a checkbox, kind 1 creates a SheetState for a given value.
@OptIn(ExperimentalMaterial3Api::class)
internal class ComposeStateLambda private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any?,
    private val enabled: Boolean,
    private val onChange: Function1<*, *>,
    private val flag: Boolean
) : (Any?) -> Any {

    constructor(
        stateSource: ToggleableState,
        interactionSource: MutableInteractionSource?,
        enabled: Boolean,
        onChange: Function1<*, *>,
        flag: Boolean
    ) : this(0, stateSource, interactionSource, enabled, onChange, flag)

    /**
     * This constructor reuses the shared fields. skipPartiallyExpanded goes into enabled,
     * positionalThreshold into first, velocityThreshold into second and skipHiddenState into flag.
     */
    constructor(
        skipPartiallyExpanded: Boolean,
        positionalThreshold: () -> Float,
        velocityThreshold: () -> Float,
        confirmValueChange: Function1<*, *>,
        skipHiddenState: Boolean
    ) : this(1, positionalThreshold, velocityThreshold, skipPartiallyExpanded, confirmValueChange, skipHiddenState)

    /**
     * The argument must be a Modifier for kind 0 and a SheetValue, used as the initial value, for
     * any other kind. A mismatched argument throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (kind) {
        // Indication is null, so no visual indication is drawn. Clicks go through
        // SwitchClickLambda built from onChange and flag.
        0 -> (p1 as Modifier).triStateToggleable(
            state = first as ToggleableState,
            interactionSource = second as MutableInteractionSource?,
            indication = null,
            enabled = enabled,
            role = Role.Checkbox,
            onClick = SwitchClickLambda(onChange, flag, 3)
        )

        else -> SheetState(
            enabled,
            first as () -> Float,
            second as () -> Float,
            p1 as SheetValue,
            onChange as (SheetValue) -> Boolean,
            flag
        )
    }
}
