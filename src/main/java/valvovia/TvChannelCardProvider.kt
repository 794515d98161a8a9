/*
 * Returns one of two values from a TvChannelCardComponent on each call, chosen by field: 0 builds
 * a new OrientationHandler, and any other value returns the player holder's controllerPlayer.
 */
package valvovia

import one.premier.handheld.presentationlayer.compose.components.TvChannelCardComponent
import one.premier.handheld.presentationlayer.fragments.OrientationHandler

class TvChannelCardProvider(
    val component: TvChannelCardComponent,
    val field: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (field) {
        // requireContext throws if the component's fragment is not attached to a context when this
        // runs.
        0 -> OrientationHandler(
            component.fragment.requireContext(),
            false
        )
        else -> component.playerHolder.controllerPlayer
    }
}
