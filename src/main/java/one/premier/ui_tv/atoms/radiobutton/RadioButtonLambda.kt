/*
 * Composable that draws an unselected radio button with other parameters defaulted.
 */
package one.premier.ui_tv.atoms.radiobutton

import androidx.compose.runtime.Composable

internal val radioButtonLambda: @Composable () -> Unit = {
    RadioButton(
        selected = false,
    )
}
