/*
 * Keeps a button state in Compose snapshot state, so composables that read it recompose on change;
 * it starts as Disabled.
 */
package one.premier.composeatomic.atomicdesign.helpers

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class PremierButtonStateHolder {
    var state by mutableStateOf<PremierButtonState>(PremierButtonState.Disabled)
}
