/*
 * Dagger module that provides the advert presenter as a singleton and exposes that same instance
 * under the public controller type. The presenter is built from the injected context, HTTP client,
 * error interactor, event managers and Gson. Its repository and statistic interactor are created
 * here rather than injected.
 */
package tech.galvatix.player.internal.feature.ads.core

import android.content.Context

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.di.UndefinedContext
import tech.galvatix.player.internal.feature.ads.core.data.repository.AdvertRepositoryImpl
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.AdvertStatisticInteractorImpl
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor
import tech.galvatix.player.internal.feature.ads.core.presenter.AdvertViewPresenter
import tech.galvatix.player.pub.view.AdvertPlayerController

@Module
internal class MobileAdvertModule {

    @Provides
    @Singleton
    fun provideAdvertViewPresenter(
        @UndefinedContext context: Context,
        httpClient: OkHttpClient,
        errorInteractor: VastErrorInteractor,
        componentEventManager: ComponentEventManager,
        playerEventManager: EventManager,
        gson: Gson
    ): AdvertViewPresenter {
        // Because the presenter is a singleton, this repository and its statistic interactor are
        // created once and share the injected HTTP client.
        val advertRepository = AdvertRepositoryImpl(httpClient)
        val statInteractor = AdvertStatisticInteractorImpl(advertRepository)
        return AdvertViewPresenter(
            context = context,
            statInteractor = statInteractor,
            errorInteractor = errorInteractor,
            componentEventManager = componentEventManager,
            playerEventManager = playerEventManager,
            gson = gson
        )
    }

    @Provides
    @Singleton
    fun provideAdvertPlayerController(presenter: AdvertViewPresenter): AdvertPlayerController = presenter
}
