/*
 * Result of checkUpdate. Both update cases carry a non-null payload and NoUpdate carries none;
 * because the interface is sealed, a when over it must cover all three.
 */
package one.premier.feature.app.update.entity

sealed interface AppUpdateCheckResult {

    data object NoUpdate : AppUpdateCheckResult

    data class ForceUpdate(
        val payload: AppUpdatePayload,
    ) : AppUpdateCheckResult

    data class SoftUpdate(
        val payload: AppUpdatePayload,
    ) : AppUpdateCheckResult
}
