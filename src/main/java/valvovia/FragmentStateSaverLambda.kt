/*
 * Supplies a saver function that stores a FragmentState by returning its state value and ignores
 * the SaverScope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.runtime.saveable.SaverScope
import androidx.fragment.compose.FragmentState

public class FragmentStateSaverLambda {
    public companion object {
        public val SAVER: (SaverScope, FragmentState) -> Any? = { _, fragmentState ->
            fragmentState.state
        }
    }
}
