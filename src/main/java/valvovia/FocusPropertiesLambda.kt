/*
 * Applies the focus-order scope to the given FocusProperties by delegating entirely to the scope's
 * apply.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.focus.FocusOrderToProperties
import androidx.compose.ui.focus.FocusProperties

private fun focusPropertiesLambda(focusProperties: FocusProperties, scope: FocusOrderToProperties) {
    scope.apply(focusProperties)
}
