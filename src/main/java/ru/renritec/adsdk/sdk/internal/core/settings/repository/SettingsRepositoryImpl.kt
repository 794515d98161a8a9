/*
 * Keeps the settings in mutable properties that the override methods reassign, so anyone reading
 * through SettingsRepository sees the latest value set.
 */
package ru.renritec.adsdk.sdk.internal.core.settings.repository

import androidx.annotation.AnyThread
import androidx.media3.common.MediaItem
import ru.renritec.adsdk.api.analytics.model.BreadcrumbEvent

internal class SettingsRepositoryImpl : SettingsMutableRepository {

    /**
     * Volatile, so a sender set on one thread is seen by readers on other threads; it stays null
     * until overrideBreadcrumbEventSender runs.
     */
    @Volatile
    @get:AnyThread
    override var breadcrumbEventSender: ((BreadcrumbEvent) -> Unit)? = null

    override var saveAdStateWhenLeaveVideoFlag: Boolean = true

    @Volatile
    @get:AnyThread
    override var videoIdExtractor: (MediaItem) -> String = { it.mediaId ?: it.toString() }

    override fun overrideBreadcrumbEventSender(breadcrumbEventSender: (BreadcrumbEvent) -> Unit) {
        this.breadcrumbEventSender = breadcrumbEventSender
    }

    override fun overrideSaveAdStateWhenLeaveVideoFlag(flag: Boolean) {
        saveAdStateWhenLeaveVideoFlag = flag
    }

    @AnyThread
    override fun overrideVideoIdExtractor(customExtractor: (MediaItem) -> String) {
        videoIdExtractor = customExtractor
    }
}
