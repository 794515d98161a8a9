/*
 * Minimum versions and dialog payloads for the forced and soft update paths; any of them may be
 * null.
 */
package one.premier.feature.app.update.entity

data class AppUpdateCheckConfig(
    val forceUpdateMinVersion: String?,
    val softUpdateMinVersion: String?,
    val forceUpdatePayload: AppUpdatePayload?,
    val softUpdatePayload: AppUpdatePayload?,
)
