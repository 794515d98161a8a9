/*
 * Watches key events on the shorts screen and unmutes the captured player state when one of two
 * key codes arrives while muted. It always returns false, so the event is never reported as
 * consumed.
 */
package valvovia

import androidx.compose.ui.input.key.KeyEvent
import one.premier.features.shorts.presentationlayer.stores.ShortsStore
import one.premier.handheld.presentationlayer.compose.templates.shorts.ShortsMainScreenTemplate

class VolumeKeyUnmuteHandler(
    val playerState: ShortsStore.State,
    val screen: ShortsMainScreenTemplate
): Function1<KeyEvent, Boolean> {
    override operator fun invoke(event: KeyEvent): Boolean {
        val native = event.nativeKeyEvent;
        val keyCode = native.getKeyCode()
        if (keyCode == 25 || keyCode == 24) {
            // A volume key press unmutes the player while it is muted
            if (this.playerState.muted) {
                this.screen.updateMuted(this.playerState, false)
            }
        }
        return false
    }
}
