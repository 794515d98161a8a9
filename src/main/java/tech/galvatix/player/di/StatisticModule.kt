/*
 * Supplies the statistics pipeline. A device id is produced first and shared by the template
 * params and by the repository that the statistic interactor wraps. StatisticHolder then joins
 * that interactor with the template and playback params holders.
 */
package tech.galvatix.player.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import tech.galvatix.player.common.domain.PlayerPreferences
import tech.galvatix.player.components.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.components.statistic.StatisticHolder
import tech.galvatix.player.components.statistic.data.repository.impl.StatisticRepositoryImpl
import tech.galvatix.player.components.statistic.domain.interactor.StatisticInteractorImpl
import tech.galvatix.player.components.statistic.utils.DeviceIdFactory
import tech.galvatix.player.components.templateparam.TemplateParams
import tech.galvatix.player.components.templateparam.TemplateParamsHolder

/**
 * The isMobile flag is constructor state, so Dagger cannot create this module itself; it must be
 * passed in when the component is built.
 */
@Module
@Suppress("unused")
internal class StatisticModule(
    private val isMobile: Boolean
) {
    @Provides
    @Singleton
    fun provideTemplateParams(context: Context, deviceId: String) = TemplateParams(context, deviceId, isMobile)

    @Provides
    @Singleton
    fun provideStatisticHolder(
        context: Context,
        deviceId: String,
        httpClient: OkHttpClient,
        playbackParamsHolder: PlaybackParamsHolder,
        templateParamsHolder: TemplateParamsHolder
    ): StatisticHolder {
        // The repository gets the injected OkHttpClient and the device id. The interactor wraps it
        // and also receives the fixed value 59.
        val repository = StatisticRepositoryImpl(httpClient, deviceId)
        val interactor = StatisticInteractorImpl(repository, 59)

        return StatisticHolder(templateParamsHolder, playbackParamsHolder, interactor)
    }

    /**
     * The device id is bound as a bare String and computed once per component from the context and
     * preferences through DeviceIdFactory.
     */
    @Provides
    @Singleton
    fun provideDeviceId(context: Context, playerPreferences: PlayerPreferences): String {
        return DeviceIdFactory(context, playerPreferences).deviceId
    }
}
