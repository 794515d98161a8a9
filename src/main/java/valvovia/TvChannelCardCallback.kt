/*
 * Dispatches the channel card fragment's callbacks by type. Types 0 and 1 receive an
 * OnBackPressedCallback. Type 0 calls hold on the card component and then finishes the activity.
 * Type 1 leaves fullscreen playback if the player is in it, and otherwise finishes the activity.
 * Any other type receives a DeviceOrientation and forwards it, with the fragment's orientation
 * flag, to the card component.
 */
package valvovia

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.handlers.IChannelHandler
import gpm.tnt_premier.uikit.presentationlayer.handlers.DeviceOrientation
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelCardPlayerController
import one.premier.features.tvchannels.presentationlayer.stores.ChannelCardPlayerStore
import one.premier.features.tvchannels.presentationlayer.stores.PlayerStyle
import one.premier.handheld.presentationlayer.compose.components.TvChannelCardComponent
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose

// Callbacks of the channel card fragment: 0 and 1 handle back presses, any other type reacts to device orientation changes
class TvChannelCardCallback(
    val type: Int,
    val fragment: TvChannelCardFragmentCompose
) : Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        // Defaults to false and is replaced only when orientationFlag is non-null. For example, a
        // null flag leads to handleNewDeviceOrientation(orientation, false).
        var landscapeFlag = false
        val type = this.type
        val fragment = this.fragment
        when (type) {
            0 -> {
                obj as OnBackPressedCallback
                fragment.channelCardComponent().hold()
                fragment.requireActivity().finish()
            }
            1 -> {
                obj as OnBackPressedCallback
                val playerState = (fragment.playerControllerLazy.value as ChannelCardPlayerController).state()
                    .value as ChannelCardPlayerStore.State
                // Leaving fullscreen notifies the player handler if one exists, then the fragment,
                // then the component.
                if (playerState.playerStyle == PlayerStyle.FULLSCREEN) {
                    val playerHandler: IChannelHandler? = fragment.channelCardComponent().playerHandler
                    if (playerHandler != null) {
                        playerHandler.setFullScreenState(false)
                    }
                    fragment.onFullscreenChanged(false)
                    fragment.channelCardComponent().onCloseFullScreenClicked()
                } else {
                    // The activity is null when the fragment is not attached, and then the back
                    // press does nothing.
                    val activity: Activity? = fragment.activity
                    if (activity != null) {
                        activity.finish()
                    }
                }
            }
            else -> {
                val orientation = obj as DeviceOrientation?
                if (!fragment.isDestroying() && fragment.resources.getBoolean(R.bool.orientation_landscape_allowed)) {
                    val component: TvChannelCardComponent = fragment.channelCardComponent()
                    val nonNullOrientation = orientation!!
                    val flag: Boolean? = fragment.orientationFlag
                    if (flag != null) {
                        landscapeFlag = flag
                    }
                    component.handleNewDeviceOrientation(nonNullOrientation, landscapeFlag)
                }
            }
        }
    }
}
