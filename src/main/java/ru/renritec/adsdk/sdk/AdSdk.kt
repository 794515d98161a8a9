/*
 * Singleton that holds the SDK's facades and decides whether the SDK is enabled. Each public API
 * property is the same object as an internal view model, so SDK code can reach extra methods while
 * callers see only the interface. The SDK counts as enabled only while the application reference
 * is non-null. initialize sets that reference, and deactivateUntilRestartApp clears it and also
 * raises a flag that makes later initialize calls return early. The player and data-provider view
 * models and the media3 extensions check isEnabled before they act.
 */
package ru.renritec.adsdk.sdk

import android.app.Application
import androidx.annotation.MainThread
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import java.util.concurrent.atomic.AtomicReference
import ru.renritec.adsdk.api.analytics.AdSdkAnalyticsApi
import ru.renritec.adsdk.api.control.AdSdkControlApi
import ru.renritec.adsdk.api.dataproviders.AdSdkDataProvidersApi
import ru.renritec.adsdk.api.player.AdSdkPlayerApi
import ru.renritec.adsdk.api.settings.AdSdkSettings
import ru.renritec.adsdk.api.ui.AdSdkUiApi
import ru.renritec.adsdk.sdk.internal.adsdk.AdSdkAnalyticsViewModel
import ru.renritec.adsdk.sdk.internal.adsdk.AdSdkControlViewModel
import ru.renritec.adsdk.sdk.internal.adsdk.AdSdkDataProvidersViewModel
import ru.renritec.adsdk.sdk.internal.adsdk.AdSdkPlayerViewModel
import ru.renritec.adsdk.sdk.internal.adsdk.AdSdkSettingsViewModel
import ru.renritec.adsdk.sdk.internal.adsdk.AdSdkUiViewModel
import ru.renritec.adsdk.sdk.internal.common.annotations.RemovableInRelease

/**
 * Управление инициализацией рекламного sdk
 */
object AdSdk {

    /**
     * Kept internal as the concrete type so that deactivateUntilRestartApp can call
     * unbindPlayerInternal, which skips the enabled check.
     */
    internal val playerViewModel = AdSdkPlayerViewModel()

    /**
     * Управление установкой плеера
     */
    val player: AdSdkPlayerApi = playerViewModel

    internal val dataProvidersViewModel = AdSdkDataProvidersViewModel()

    /**
     * Управление провайдерами информации об устройстве пользователя
     */
    val dataProviders: AdSdkDataProvidersApi = dataProvidersViewModel

    internal val uiViewModel = AdSdkUiViewModel()

    /**
     * Взаимодействие с UI
     */
    val ui: AdSdkUiApi = uiViewModel

    internal val controlViewModel = AdSdkControlViewModel()

    /**
     * Управление воспроизведением
     */
    val control: AdSdkControlApi = controlViewModel


    internal val analyticsViewModel = AdSdkAnalyticsViewModel()

    /**
     * Управление аналитикой
     */
    val analytics: AdSdkAnalyticsApi = analyticsViewModel

    internal val settingsViewModel = AdSdkSettingsViewModel()

    /**
     * Plain var, not atomic. Once it is true, initialize does nothing until activate resets it.
     */
    private var isDeactivated = false

    /**
     * A null value means disabled. isEnabled reads nothing else, so setting this alone turns the
     * SDK on or off.
     */
    internal val application = AtomicReference<Application?>()

    @VisibleForTesting
    @RemovableInRelease
    fun activate(application: Application) {
        // Resets the deactivation flag and sets the application, but does not run the
        // data-provider or settings setup that initialize performs.
        isDeactivated = false
        AdSdk.application.set(application)
    }

    /**
     * Выключает рекламный sdk до перезапуска приложения.
     */
    @MainThread
    fun deactivateUntilRestartApp() {
        isDeactivated = true
        application.set(null)

        // Calls the internal method because the public unbind checks isEnabled, which is already
        // false after the line above, so it would return without clearing the player.
        playerViewModel.unbindPlayerInternal()
    }

    /**
     * инициализация Sdk
     *
     * надо вызвать только раз, может вызываться повторно, но ничего не будет делать
     *
     * @param settings - настройки для инициализации рекламного Sdk
     *
     */
    @MainThread
    fun initialize(settings: AdSdkSettings) {
        // A second call after a successful initialize returns here, so the settings passed to it
        // are ignored.
        if (isEnabled()) {
            // sdk already initialized
            return
        }
        // After deactivation the application is null, so the check above passes and this flag is
        // what blocks re-initialization.
        if (isDeactivated) {
            return
        }
        // Set before the remaining setup, so isEnabled is already true while the data providers
        // and settings are configured.
        application.set(settings.application)

        dataProvidersViewModel.initialize(settings.application, settings.appType)

        // Overrides are applied only for non-null settings; for null ones no override call is
        // made.
        settings.videoIdGetter?.let {
            settingsViewModel.overrideVideoIdGetter(it)
        }
        settings.breadcrumbEventSender?.let {
            settingsViewModel.overrideBreadcrumbsEventSender(it)
        }
        settingsViewModel.setSaveAdStateWhenLeaveVideoFlag(settings.saveAdStateWhenLeaveVideo)
    }

    /**
     * sdk включен, пока задано приложение
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    internal fun isEnabled() = application.get() != null
}
