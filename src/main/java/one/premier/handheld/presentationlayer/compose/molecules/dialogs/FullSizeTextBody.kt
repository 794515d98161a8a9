/*
 * Offers a dialog body slot, written as a ColumnScope extension lambda, that shows a fixed text
 * string stretched across all available space.
 */
package one.premier.handheld.presentationlayer.compose.molecules.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import one.premier.composeatomic.mobile.texts.AtomTextBody

internal object FullSizeTextBody {
    /**
     * fillMaxSize makes the text take the full width and height the column gives it.
     */
    val instance: @Composable ColumnScope.() -> Unit = {
        AtomTextBody(
            text = "это самый крутой диалог на всем белом свете",
            modifier = Modifier.fillMaxSize()
        )
    }
}
