/*
 * Dagger bindings for error logging, playback parameters and template parameters. The class is
 * open so platform modules such as MobileComponentModule can extend it. PlaybackParamsHolder is a
 * singleton shared by the error logger and every other injection site. The error logger repository
 * depends on Gson, OkHttpClient and an unqualified String binding used as the device id.
 */
package tech.galvatix.player.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import tech.galvatix.player.common.domain.EventManager
import tech.galvatix.player.common.domain.PlayerPreferences
import tech.galvatix.player.components.errorlogger.ErrorLoggerComponent
import tech.galvatix.player.components.errorlogger.ErrorLoggerRepository
import tech.galvatix.player.components.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.components.playbackparam.PlaybackParamsHolderImpl
import tech.galvatix.player.components.templateparam.TemplateParams
import tech.galvatix.player.components.templateparam.TemplateParamsHolder
import tech.galvatix.player.components.templateparam.TemplateParamsHolderImpl
import tech.galvatix.player.pub.view.IPlayerController
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorOutput

@Module
open class ComponentModule {

    /**
     * The constructor order differs from the parameter order here: the client comes before the
     * device id.
     */
    @Provides
    @Singleton
    fun provideErrorLoggerRepository(
        gson: Gson,
        deviceId: String,
        okHttpClient: OkHttpClient
    ): ErrorLoggerRepository {
        return ErrorLoggerRepository(gson, okHttpClient, deviceId)
    }

    @Provides
    @Singleton
    fun provideErrorLoggerComponent(
        playbackParamsHolder: PlaybackParamsHolder,
        errorLoggerRepository: ErrorLoggerRepository
    ): ErrorLoggerComponent {
        // A resetPeriodInMillis of 10000 is ten seconds.
        return ErrorLoggerComponent(
            resetPeriodInMillis = 10000L,
            errorLoggerRepository = errorLoggerRepository,
            playbackParamsHolder = playbackParamsHolder
        )
    }

    @Provides
    @Singleton
    fun providePlaybackParamsHolder(): PlaybackParamsHolder {
        return PlaybackParamsHolderImpl()
    }

    /**
     * Dagger binds by return type, so despite the method name this supplies TemplateParamsHolder.
     * Note that playerPreferences is passed to the constructor before playerController.
     */
    @Provides
    @Singleton
    fun provideTemplateParamsUpdateComponent(
        eventManager: EventManager,
        templateParams: TemplateParams,
        visitor: UmaPlayerVisitorOutput,
        playerController: IPlayerController,
        playerPreferences: PlayerPreferences
    ): TemplateParamsHolder {
        return TemplateParamsHolderImpl(
            eventManager,
            templateParams,
            visitor,
            playerPreferences,
            playerController
        )
    }
}
