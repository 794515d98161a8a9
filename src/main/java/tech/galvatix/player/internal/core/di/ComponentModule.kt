/*
 * Dagger module for the player-wide statistics and error-logging singletons. The
 * PlaybackParamsHolder it creates is shared with the error logger component. The logger's
 * repository takes its Gson, OkHttpClient and device id from bindings supplied elsewhere in the
 * graph. The class is open, so a subclass can replace these providers.
 */
package tech.galvatix.player.internal.core.di

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorOutput
import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerComponent
import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerRepository
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolderImpl
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParams
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolder
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolderImpl
import tech.galvatix.player.pub.view.PlayerController

@Module
internal open class ComponentModule {

    /**
     * The logger always gets the fixed ERROR_LOGGER_INTERVAL_MILLIS of 10000 ms. Changing the
     * constant changes the interval for every component built from this module.
     */
    @Provides
    @Singleton
    fun provideErrorLoggerComponent(
        playbackParamsHolder: PlaybackParamsHolder,
        errorLoggerRepository: ErrorLoggerRepository,
        componentEventManager: ComponentEventManager
    ): ErrorLoggerComponent = ErrorLoggerComponent(
        ERROR_LOGGER_INTERVAL_MILLIS,
        errorLoggerRepository,
        playbackParamsHolder,
        componentEventManager
    )

    @Provides
    @Singleton
    fun providePlaybackParamsHolder(): PlaybackParamsHolder = PlaybackParamsHolderImpl()

    /**
     * Despite its name, this provider returns the TemplateParamsHolder that AdvertisementModule's
     * VAST interactor consumes. The constructor takes playerPreferences before playerController,
     * the reverse of the parameter order here.
     */
    @Provides
    @Singleton
    fun provideTemplateParamsUpdateComponent(
        eventManager: EventManager,
        componentEventManager: ComponentEventManager,
        templateParams: TemplateParams,
        visitor: UmaPlayerVisitorOutput,
        playerController: PlayerController,
        playerPreferences: PlayerPreferences
    ): TemplateParamsHolder = TemplateParamsHolderImpl(
        eventManager,
        componentEventManager,
        templateParams,
        visitor,
        playerPreferences,
        playerController
    )

    /**
     * The constructor order is gson, client, deviceId, not the order of the parameters. Keep the
     * positional arguments in this order when editing.
     */
    @Provides
    @Singleton
    fun provideErrorLoggerRepository(
        gson: Gson,
        deviceId: String,
        okHttpClient: OkHttpClient
    ): ErrorLoggerRepository = ErrorLoggerRepository(gson, okHttpClient, deviceId)

    private companion object {

        /**
         * Интервал для отправки сообщения-лога на удаленный [url] в МилиСекундах.
         */
        const val ERROR_LOGGER_INTERVAL_MILLIS = 10000L
    }
}
