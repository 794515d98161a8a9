/*
 * Suspend action whose behaviour is picked by the constructor. The (arg, source) constructor sends
 * a player orientation event from the holder that source returns. The source-only constructor
 * waits 2500 ms and then calls source.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import one.premier.features.player.provider.info.domain.PlayerOrientationHolder
import one.premier.features.player.statanalytics.handheld.sendPlayerOrientationEvent

class OrientationEventLambda private constructor(
    private val mode: Int,
    private val arg: Int,
    private val source: Function0<*>,
) : suspend (CoroutineScope) -> Unit {

    constructor(arg: Int, source: Function0<*>) : this(0, arg, source)

    constructor(source: Function0<*>) : this(1, 0, source)

    // Mode 0 reports the player orientation; the other mode runs the action after a delay.
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (mode != 0) {
            delay(2500L)
            source()
        } else {
            // arg == 2 becomes the boolean flag; a null or non-PlayerOrientationHolder result from
            // source throws.
            sendPlayerOrientationEvent(arg == 2, source() as PlayerOrientationHolder)
        }
    }
}
