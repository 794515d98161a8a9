/*
 * Holds button state as Compose state, starting Disabled; assigning it redraws the button.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.common

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class PremierButtonStateHolder {
    var state: PremierButtonState by mutableStateOf(PremierButtonState.Disabled)
}
