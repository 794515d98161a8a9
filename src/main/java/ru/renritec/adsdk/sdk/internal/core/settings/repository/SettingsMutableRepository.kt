/*
 * Adds to the read-only settings contract three override methods that replace the breadcrumb
 * sender, the save-state-on-leave flag and the video id extractor.
 */
package ru.renritec.adsdk.sdk.internal.core.settings.repository

import androidx.media3.common.MediaItem
import ru.renritec.adsdk.api.analytics.model.BreadcrumbEvent

internal interface SettingsMutableRepository : SettingsRepository {

    fun overrideBreadcrumbEventSender(breadcrumbEventSender: (BreadcrumbEvent) -> Unit)
    fun overrideSaveAdStateWhenLeaveVideoFlag(flag: Boolean)
    fun overrideVideoIdExtractor(customExtractor: (MediaItem) -> String)
}
