/*
 * Draws the shorts mute toggle as a 48 dp square secondary shorts button, showing a volume-off
 * icon while muted and a volume-on icon otherwise. The button does not flip the state itself. It
 * only calls onClickMute, so the caller must pass the new muted value before the icon switches.
 */
package one.premier.handheld.presentationlayer.compose.molecules.shorts

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState

@Composable
internal fun VolumeButtonMolecule(muted: Boolean, onClickMute: () -> Unit) {
    // The branches differ only in the drawable; the state, size and click handler are the same.
    if (muted) {
        AtomShortsSecondButton(
            ButtonContentState.MessageValue(
                "",
                R.drawable.ic_volume_off,
            ),
            ButtonState.Active,
            Modifier.size(48.dp),
        ) { onClickMute() }
    } else {
        AtomShortsSecondButton(
            ButtonContentState.MessageValue(
                "",
                R.drawable.ic_volume_on,
            ),
            ButtonState.Active,
            Modifier.size(48.dp),
        ) { onClickMute() }
    }
}
