/*
 * Wraps a remote boolean flag, read by key under a named experiment and, as a second lookup, under
 * an experiment id.
 */
package one.premier.feature.regulation.check.impl.domain

import one.premier.features.toggler.features.RemoteFeatureFlag

class VpnToggleFeatureFlag : RemoteFeatureFlag(
    experimentName = EXPERIMENT_NAME,
    key = FLAG_KEY
) {

    companion object {
        const val EXPERIMENT_NAME = "tech_vpn_toggle"
        const val FLAG_KEY = "flag_vpn_toggle"

        const val EXPERIMENT_ID = "8430ff55-4387-4616"
    }

    // Fallback flag looked up by experiment id when the named experiment has no value
    private val experimentFeatureFlag = RemoteFeatureFlag(
        experimentName = EXPERIMENT_ID,
        key = FLAG_KEY
    )

    /**
     * Missing or non-Boolean values fall through to the next lookup, and if both lookups fail the
     * flag counts as enabled.
     */
    fun isEnabled(): Boolean {
        return (value() as? Boolean)
            ?: (experimentFeatureFlag.value() as? Boolean)
            ?: true
    }
}
