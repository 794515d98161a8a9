/*
 * Keeps the VPN warning screen in step with the regulation check for one activity. bind collects
 * VPN state while the activity is at least started, and each emission or refresh call reruns the
 * check. A new check cancels any check still in flight. Detected opens the warning screen unless
 * the host already is that screen, Passed finishes the host when it is the warning screen, and
 * other results change nothing.
 */
package one.premier.handheld.vpn.regulation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import one.premier.core.vpn.VpnStateFeature
import one.premier.feature.regulation.check.RegulationCheckFeature
import one.premier.feature.regulation.check.entity.RegulationCheckStatus
import one.premier.handheld.presentationlayer.activities.VpnWarningActivity

internal class VpnRegulationObserver(
    private val activity: FragmentActivity,
    private val vpnStateFeature: VpnStateFeature,
    private val regulationCheckFeature: RegulationCheckFeature
) {

    /**
     * Holds the latest check so that a newer evaluation replaces it rather than running beside it.
     */
    private var checkJob: Job? = null

    /**
     * Each call launches another collector in the activity's lifecycle scope, so it is meant to be
     * called once per activity.
     */
    fun bind() {
        vpnStateFeature.state
            .flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                evaluate()
            }
            .launchIn(activity.lifecycleScope)
    }

    fun refresh() {
        evaluate()
    }

    // Restarts the regulation check and shows or hides the VPN warning screen by its result
    private fun evaluate() {
        // Only the latest result can change the screen: after two quick VPN changes, the first
        // check is cancelled and its answer is dropped.
        checkJob?.cancel()

        checkJob = activity.lifecycleScope.launch {
            when (regulationCheckFeature.check()) {
                RegulationCheckStatus.Detected -> showDetectedScreen()
                RegulationCheckStatus.Passed -> dismiss()
                // Suspect, Error and no result leave the current screen unchanged.
                RegulationCheckStatus.Suspect -> Unit
                RegulationCheckStatus.Error, null -> Unit
            }
        }
    }

    private fun showDetectedScreen() {
        // Skipped when the host is not started, and when the host is already the warning screen,
        // so the warning never opens on top of itself.
        if (!isActivityStarted() || activity is VpnWarningActivity) return
        activity.startActivity(VpnWarningActivity.newIntent(activity))
        // Zero for both animations turns off the transition.
        activity.overridePendingTransition(0, 0)
    }

    private fun dismiss() {
        if (isActivityStarted() && activity is VpnWarningActivity) {
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
    }

    private fun isActivityStarted() =
        !activity.isFinishing &&
            !activity.isDestroyed &&
            activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
}
