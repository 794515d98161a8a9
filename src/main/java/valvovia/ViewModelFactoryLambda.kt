/*
 * Serves as one function that, chosen by tag, either detaches a listener from the wrapper's
 * ExoPlayer or builds one of three view models around the same ExoPlayerWrapper.
 */
package valvovia

import androidx.media3.common.Player

import one.premier.features.player.controls.models.HeaderMuteViewModel
import one.premier.features.player.wrapper.player.banner.ExoPlayerWrapper

import ru.renritec.player.ui.playpause.renritec.RenritecPlayPauseViewModel
import ru.renritec.player.ui.shutter.renritec.RenritecShutterViewModel

class ViewModelFactoryLambda(
    val wrapper: ExoPlayerWrapper,
    val tag: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                // The argument must be a Player.Listener, or the cast throws.
                wrapper.exoPlayer.removeListener(p1 as Player.Listener)
                return Unit
            }

            1 -> return RenritecShutterViewModel(wrapper, 2500L)

            2 -> return RenritecPlayPauseViewModel(wrapper)

            else -> return HeaderMuteViewModel(wrapper)
        }
    }
}
