/*
 * Passes the settings from AdSdk.initialize to the settings repository. Each method hands its
 * argument unchanged to the matching override call, and none of them checks whether the SDK is
 * enabled.
 */
package ru.renritec.adsdk.sdk.internal.adsdk

import androidx.annotation.AnyThread
import androidx.media3.common.MediaItem
import ru.renritec.adsdk.api.analytics.model.BreadcrumbEvent
import ru.renritec.adsdk.sdk.internal.common.di.Di
import ru.renritec.adsdk.sdk.internal.core.settings.repository.SettingsMutableRepository

internal class AdSdkSettingsViewModel {

    internal val settingsRepository: SettingsMutableRepository = Di.Repository.settingsRepository

    @AnyThread
    fun overrideBreadcrumbsEventSender(predicate: (BreadcrumbEvent) -> Unit) {
        settingsRepository.overrideBreadcrumbEventSender(predicate)
    }

    @AnyThread
    fun overrideVideoIdGetter(predicate: (MediaItem) -> String) {
        settingsRepository.overrideVideoIdExtractor(predicate)
    }

    /**
     * Runs on every successful initialize, unlike the two optional overrides above.
     */
    fun setSaveAdStateWhenLeaveVideoFlag(saveAdStateWhenLeaveVideo: Boolean) {
        settingsRepository.overrideSaveAdStateWhenLeaveVideoFlag(saveAdStateWhenLeaveVideo)
    }
}
