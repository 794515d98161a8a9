/*
 * Draws an empty, non-focusable gap of the given width and height with a Spacer; its deprecation
 * message, in Russian, points callers to Arrangement spacing or Modifier.padding instead.
 */
package one.premier.composeatomic.atomicdesign.atoms.other

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Deprecated(
    "Рекомендуется избегать использования Spacer как отдельного элемента. " +
        "Используйте параметры Arrangement (spacing) в контейнерах или " +
        "Modifier.padding. Применяйте AtomSpace только в исключительных случаях, " +
        "когда отступ невозможно задать через свойства родителя или соседних " +
        "компонентов."
)
@Composable
fun AtomSpace(height: Dp = 0.dp, width: Dp = 0.dp) {
    Spacer(
        Modifier
            .width(width)
            .height(height)
            .focusable(false)
    )
}
