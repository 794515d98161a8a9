/*
 * Answers a picture-in-picture button press by checking whether the picture-in-picture app op is
 * allowed for this app. It then dispatches either an enter side effect carrying the current
 * playing flag or a permission-denied message. The Context is taken from the injector lazily, on
 * first use.
 */
package one.premier.features.player.middlewares.delegates.ui

import android.app.AppOpsManager
import android.content.Context
import android.os.Build

import com.group_ib.sdk.f2

import one.premier.base.flux.IDispatcher
import one.premier.base.injector.Injector
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.feature.AbstractPlayerActionDelegate

class OnPipClickedUIActionDelegate(
    private val actionDispatcher: IDispatcher<PlayerAction>
) : AbstractPlayerActionDelegate<PlayerState, UI.OnPipClicked>() {

    private val context by lazy { Injector.inject(null, Context::class.java) }

    override fun consume(actualState: () -> PlayerState, action: UI.OnPipClicked) {
        // Playing is false unless the state is Ready and its player reports playing.
        val isPlaying = (actualState() as? PlayerState.Ready)?.player?.value?.isPlaying ?: false
        val hasPermission = try {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
            (appOps?.run {
                // The mode comes from one of two calls chosen by API level, both given this app's
                // uid and package name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    f2.a(this,
                        android.os.Process.myUid(),
                        context.packageName,
                    )
                } else {
                    checkOpNoThrow(
                        AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        android.os.Process.myUid(),
                        context.packageName
                    )
                }
            } ?: AppOpsManager.MODE_DEFAULT) == AppOpsManager.MODE_ALLOWED
        } catch (e: SecurityException) {
            false
        }

        val sideEffect = when {
            hasPermission -> SideEffect.EnterPictureInPictureMode(isPlaying)
            else -> SideEffect.ShowPermissionNotAllowedMessage
        }
        actionDispatcher.dispatch(sideEffect)
    }
}
