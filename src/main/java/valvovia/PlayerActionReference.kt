/*
 * Wraps a bound receiver as a no-argument function that runs one player action chosen by variant:
 * clearing data, navigating up or starting a live-player listener. The superclass only holds the
 * reference metadata, and the action that runs depends on variant alone.
 */
package valvovia

import androidx.navigation.NavController
import kotlin.jvm.internal.AdaptedFunctionReference
import one.premier.features.player.model.FullscreenPlayerViewModel
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.LivePlayerUiEventsListener

/**
 * Bound reference to a zero-argument player action.
 *
 * @property variant Selects which action is run on the bound receiver.
 */
class PlayerActionReference : AdaptedFunctionReference, Function0<Unit> {
    val variant: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        variant: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.variant = variant
    }

    constructor(model: FullscreenPlayerViewModel) :
        super(0, model, FullscreenPlayerViewModel::class.java, "clearData", "clearData(Z)V", 0) {
        variant = 0
    }

    override fun invoke() {
        // Variants 1 and 2 both navigate up, while 0 and any other unlisted value clear data. A
        // receiver of the wrong type for the chosen branch throws ClassCastException.
        when (variant) {
            0 -> (receiver as FullscreenPlayerViewModel).clearData()
            1 -> (receiver as NavController).navigateUp()
            2 -> (receiver as NavController).navigateUp()
            3 -> (receiver as LivePlayerUiEventsListener).onStart()
            else -> (receiver as FullscreenPlayerViewModel).clearData()
        }
    }
}
