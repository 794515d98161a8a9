/*
 * Builds the statistics pipeline: a device id is derived from the context and player preferences,
 * then shared by the HTTP repository and the template parameters. The holder combines template
 * parameters, playback parameters and an interactor wrapped around that repository.
 */
package tech.galvatix.player.internal.core.di

import android.content.Context

import javax.inject.Singleton

import okhttp3.OkHttpClient

import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.feature.statistics.StatisticHolder
import tech.galvatix.player.internal.feature.statistics.data.repository.impl.StatisticRepositoryImpl
import tech.galvatix.player.internal.feature.statistics.domain.interactor.StatisticInteractorImpl
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParams
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolder
import tech.galvatix.player.internal.feature.statistics.utils.DeviceIdFactory

/**
 * isMobile is fixed when the module is constructed and is used only for TemplateParams.
 */
@Suppress("TooManyFunctions")
internal class StatisticModule(private val isMobile: Boolean) {

    @Singleton
    fun provideDeviceId(
        @UndefinedContext context: Context,
        playerPreferences: PlayerPreferences
    ) = DeviceIdFactory(context, playerPreferences).getDeviceId()

    @Singleton
    fun provideStatisticHolder(
        deviceId: String,
        httpClient: OkHttpClient,
        playbackParamsHolder: PlaybackParamsHolder,
        templateParamsHolder: TemplateParamsHolder
    ): StatisticHolder {
        return StatisticRepositoryImpl(
            httpClient,
            deviceId
        ).let {
            // The repository sits inside the interactor, which sits inside the holder, so the
            // holder reaches the HTTP client only through this chain.
            StatisticInteractorImpl(it, 59)
        }.let {
            StatisticHolder(
                templateParams = templateParamsHolder,
                playbackParams = playbackParamsHolder,
                interactor = it
            )
        }
    }

    @Singleton
    fun provideTemplateParams(@UndefinedContext context: Context, deviceId: String) =
        TemplateParams(context, deviceId, isMobile)
}
