@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.callUndeliveredElement
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.theme.PremierTheme

// Passes an element that was never delivered to the channel's undelivered-element handler.
fun undeliveredElementCallback(
    onUndeliveredElement: (Any?) -> Unit,
    element: Any?
): (Throwable, Any?, CoroutineContext) -> Unit =
    { _, _, context -> onUndeliveredElement.callUndeliveredElement(element, context) }

// Row content of a dropdown menu item: the item's label filling the remaining width.
fun dropdownMenuItemContent(
    text: (Any?) -> String,
    item: Any?
): @Composable RowScope.() -> Unit = {
    AtomTextBody(
        text(item),
        Modifier.fillMaxWidth().weight(1f),
        PremierTheme.colors.colorText
    )
}
