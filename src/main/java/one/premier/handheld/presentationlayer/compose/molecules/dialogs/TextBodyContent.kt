/*
 * Offers a ColumnScope body slot that shows a fixed text string at its natural size with the
 * default modifier.
 */
package one.premier.handheld.presentationlayer.compose.molecules.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import one.premier.composeatomic.mobile.texts.AtomTextBody

internal object TextBodyContent {
    /**
     * The ColumnScope receiver lets this lambda plug into column-based content slots.
     */
    val instance: @Composable ColumnScope.() -> Unit = {
        AtomTextBody("это самый крутой диалог на всем белом свете")
    }
}
