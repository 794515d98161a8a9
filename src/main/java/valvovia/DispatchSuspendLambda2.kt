/*
 * Runs one of seven small actions, picked by the integer mode, against the single target given at
 * construction. Each mode casts the target to the type that mode needs, so a mode and target that
 * don't match fail with ClassCastException when invoked. Any mode outside 0 through 5 falls
 * through to the subscription cleanup branch.
 */
package valvovia

import androidx.compose.runtime.MutableState
import com.google.firebase.sessions.settings.SessionConfigs
import gpm.tnt_premier.features.account.businesslayer.managers.providers.AppConfigProvider
import gpm.tnt_premier.features.account.objects.AppConfigLoaded
import one.premier.features.player.statanalytics.handheld.providers.PlaybackInfoProvider
import one.premier.handheld.datalayer.managers.RestrictionManagerImpl
import ru.renritec.player.mediasession.PlaybackService
import sovran.kotlin.Store

class DispatchSuspendLambda2(
    private val mode: Int,
    private val target: Any,
) {
    // Each mode runs its own small task on the target it was created with.
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Any = when (mode) {
        0 -> {
            val appConfigProvider = target as AppConfigProvider
            // Asks for an update only while the flow's current value is not AppConfigLoaded, so a
            // call after the config has loaded does nothing.
            if (appConfigProvider.appConfigStateFlow.value !is AppConfigLoaded) {
                appConfigProvider.updateAppConfig()
            }
            Unit
        }

        1 -> {
            (target as MutableState<Boolean>).value = true
            Unit
        }

        2 -> {
            val playbackInfoProvider = target as PlaybackInfoProvider
            // Adds 1000 to playbackTime on every call, so 5000 becomes 6000; the read and the
            // write are separate steps.
            playbackInfoProvider.playbackTime = playbackInfoProvider.playbackTime + 1000L
            Unit
        }

        3 -> {
            (target as PlaybackService).sessionListener.onPlayingSessionChanged()
            Unit
        }

        4 -> {
            (target as RestrictionManagerImpl).update()
            Unit
        }

        // Unlike the other modes, this returns the target itself, cast to SessionConfigs, instead
        // of Unit.
        5 -> target as SessionConfigs

        else -> {
            // Drop subscriptions whose owner is gone.
            (target as Store).subscriptions.removeAll { it.owner.get() == null }
            Unit
        }
    }
}
