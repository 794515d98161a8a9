/*
 * Wraps fetchFocusProperties as a no-argument function; running it stores the focus node's current
 * properties in the shared Ref for the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusTargetNode
import kotlin.jvm.internal.Ref

class FocusPropertiesFetcher(
    private val propertiesRef: Ref.ObjectRef<FocusProperties?>,
    private val focusNode: FocusTargetNode
) : Function0<Unit> {
    override fun invoke() {
        propertiesRef.element = focusNode.fetchFocusProperties()
    }
}
