/*
 * Dagger module that builds the TV advert presenter once per component and hands out that same
 * instance when asked for AdvertPlayerController. The advert repository and statistics interactor
 * are built here from the injected HTTP client instead of being taken from the graph. The context
 * passed to the module's constructor goes to the presenter.
 */
package tech.galvatix.player.leanback.internal.core.di

import android.content.Context

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.feature.ads.core.data.repository.AdvertRepositoryImpl
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.AdvertStatisticInteractorImpl
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor
import tech.galvatix.player.leanback.internal.feature.ads.core.presenter.TvAdvertViewPresenter
import tech.galvatix.player.pub.view.AdvertPlayerController

@Module
internal class TvAdvertModule(private val context: Context) {

    @Provides
    @Singleton
    fun provideAdvertViewPresenter(
            httpClient: OkHttpClient,
            errorInteractor: VastErrorInteractor,
            playerEventManager: EventManager,
            componentEventManager: ComponentEventManager,
            gson: Gson
    ): TvAdvertViewPresenter {
        // These objects are made inside a @Singleton provider, so there is one repository and one
        // interactor per component, and only the presenter holds them.
        val advertsRepository = AdvertRepositoryImpl(httpClient)
        val advertStatisticInteractor = AdvertStatisticInteractorImpl(advertsRepository)
        return TvAdvertViewPresenter(context, errorInteractor, advertStatisticInteractor, componentEventManager, playerEventManager, gson)
    }

    @Provides
    @Singleton
    fun provideAdvertPlayerController(
            presenter: TvAdvertViewPresenter
    ): AdvertPlayerController {
        // Returning the presenter means TvAdvertViewPresenter must implement
        // AdvertPlayerController. Any request for either type gets the same object.
        return presenter
    }
}
