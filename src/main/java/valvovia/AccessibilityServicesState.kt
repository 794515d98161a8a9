/*
 * Exposes, as a Compose State, whether the user relies on touch exploration, switch access or
 * voice access, gated on the manager-wide accessibility flag. The object is itself the
 * AccessibilityStateChangeListener that stores that flag in snapshot state. Per-service listeners
 * are built only for the services the constructor asked about, and reading value combines them.
 * The companion helpers detect switch and voice access by scanning enabled services.
 */
package valvovia

import android.accessibilityservice.AccessibilityServiceInfo
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener

import androidx.compose.material3.internal.`Listener$otherA11yServicesListener$1`
import androidx.compose.material3.internal.`Listener$touchExplorationListener$1`
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class AccessibilityServicesState(
    touchExplorationStateEnabled: Boolean,
    val switchAccessRequested: Boolean,
    val voiceAccessRequested: Boolean,
) : AccessibilityStateChangeListener, State<Boolean> {

    /**
     * Starts false, so value reads false until onAccessibilityStateChanged has been delivered at
     * least once.
     */
    val enabled = mutableStateOf(false)

    val touchExplorationListener =
        if (touchExplorationStateEnabled) `Listener$touchExplorationListener$1`() else null

    /**
     * Null below API 33, or when neither switch nor voice access was requested, which makes both
     * of those terms in value false.
     */
    val otherA11yServicesListener =
        if ((switchAccessRequested || voiceAccessRequested) && SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            `Listener$otherA11yServicesListener$1`(this)
        } else null

    override fun onAccessibilityStateChanged(enabled: Boolean) {
        this.enabled.value = enabled
    }

    override val value: Boolean
        get() = enabled.value && (
                touchExplorationListener?.enabled == true ||
                        switchAccessRequested && otherA11yServicesListener?.switchAccessEnabled == true ||
                        voiceAccessRequested && otherA11yServicesListener?.voiceAccessEnabled == true
                )

    companion object {

        @JvmStatic
        fun hasSwitchAccess(accessibilityManager: AccessibilityManager): Boolean {
            // Matches enabled generic-feedback services whose settings activity name contains the
            // text, ignoring case; a null name never matches and an empty list gives false.
            return accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC)
                .any {
                    it.settingsActivityName?.contains("SwitchAccess", ignoreCase = true) == true
                }
        }

        @JvmStatic
        fun hasVoiceAccess(accessibilityManager: AccessibilityManager): Boolean {
            return accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC)
                .any {
                    it.settingsActivityName?.contains("VoiceAccess", ignoreCase = true) == true
                }
        }
    }
}
