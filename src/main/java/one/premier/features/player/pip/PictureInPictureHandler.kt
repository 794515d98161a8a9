/*
 * Keeps the hosting activity's picture-in-picture mode in step with the store. When the state is
 * Active and the activity is not yet in picture-in-picture, it asks the activity to enter it. On
 * API 26 and above it also registers a listener that dispatches Activate or Deactivate whenever
 * the mode changes. The reducer therefore also sees mode changes the app did not request.
 */
package one.premier.features.player.pip

import android.app.PictureInPictureParams
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer
import gpm.premier.component.presnetationlayer.misc.isPipAvailable
import one.premier.base.redux.base.LocalStore
import one.premier.features.player.getActivity

@Composable
internal fun PictureInPictureUIHandler(pictureInPictureState: PictureInPictureState) {
    // Without an activity there is nothing to enter or observe, so nothing is composed.
    val activity = LocalContext.current.getActivity() ?: return
    if (!activity.isPipAvailable) return
    val store = LocalStore.current
    if (pictureInPictureState is PictureInPictureState.Active && !activity.isInPictureInPictureMode) {
        // Keyed on the activity, so the request runs once per activity while this branch stays
        // composed, not on every recomposition.
        LaunchedEffect(activity) {
            // The params builder exists only from API 26; older devices use the no-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
            } else {
                activity.enterPictureInPictureMode()
            }
        }
    } else if (activity.isInPictureInPictureMode) {
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        DisposableEffect(activity, store) {
            // Keeps the store in sync with picture-in-picture changes made by the system
            val listener = Consumer<PictureInPictureModeChangedInfo> { info ->
                store.dispatch(
                    if (info.isInPictureInPictureMode) PictureInPicturePatch.Activate
                    else PictureInPicturePatch.Deactivate
                )
            }
            activity.addOnPictureInPictureModeChangedListener(listener)
            // Unregisters the listener when the composable leaves or its keys change, so repeated
            // effects never stack listeners.
            onDispose {
                activity.removeOnPictureInPictureModeChangedListener(listener)
            }
        }
    }
}
