/*
 * Builds the mobile AdvertViewPresenter from Context, OkHttpClient, VastErrorInteractor and
 * ComponentEventManager.
 */
package tech.galvatix.player.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import tech.galvatix.player.components.advert.data.repository.AdvertRepositoryImpl
import tech.galvatix.player.components.advert.domain.interactor.AdvertStatisticInteractorImpl
import tech.galvatix.player.components.advert.domain.interactor.VastErrorInteractor
import tech.galvatix.player.components.advert.presentation.presenter.AdvertViewPresenter
import tech.galvatix.player.components.controller.ComponentEventManager

@Module
internal class MobileAdvertModule {
    /**
     * A new AdvertRepositoryImpl is created here instead of injecting the singleton
     * AdvertRepository. The statistics interactor therefore works through its own repository
     * object, which shares only the OkHttpClient. The VastErrorInteractor, by contrast, is the
     * same singleton that AdvertisementManager receives.
     */
    @Provides
    @Singleton
    fun provideAdvertViewPresenter(
        context: Context,
        httpClient: OkHttpClient,
        errorInteractor: VastErrorInteractor,
        componentEventManager: ComponentEventManager
    ): AdvertViewPresenter {
        val advertRepository = AdvertRepositoryImpl(httpClient)
        val advertStatisticInteractor = AdvertStatisticInteractorImpl(advertRepository)
        return AdvertViewPresenter(
            context = context,
            advertStatisticsInteractor = advertStatisticInteractor,
            errorInteractor = errorInteractor,
            componentEventManager = componentEventManager
        )
    }
}
