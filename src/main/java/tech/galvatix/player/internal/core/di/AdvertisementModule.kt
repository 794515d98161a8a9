/*
 * Dagger module that wires the advertising stack as singletons. The injected OkHttpClient feeds
 * the advert and VAST error repositories. Those back the VAST and error interactors. Together with
 * a creative interactor they are combined into one AdvertInteractorImpl, which is handed to
 * AdvertisementManager. Because every provider is @Singleton, one VastErrorInteractor instance per
 * component reaches both the combined interactor and the manager.
 */
package tech.galvatix.player.internal.core.di

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.feature.ads.core.AdvertisementManager
import tech.galvatix.player.internal.feature.ads.core.data.repository.AdvertRepository
import tech.galvatix.player.internal.feature.ads.core.data.repository.AdvertRepositoryImpl
import tech.galvatix.player.internal.feature.ads.core.data.repository.VastErrorRepository
import tech.galvatix.player.internal.feature.ads.core.data.repository.VastErrorRepositoryImpl
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.AdvertInteractorImpl
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.CreativeInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.CreativeInteractorImpl
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractorImpl
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastInteractorImpl
import tech.galvatix.player.internal.feature.controls.VisualPlaybackHandler
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolder

@Module
internal class AdvertisementModule {

    @Provides
    @Singleton
    fun provideAdvertRepository(httpClient: OkHttpClient): AdvertRepository =
        AdvertRepositoryImpl(httpClient)

    /**
     * Pairs the advert repository with the TemplateParamsHolder singleton from ComponentModule.
     */
    @Provides
    @Singleton
    fun provideVastInteractor(
        repository: AdvertRepository,
        templateParamsHolder: TemplateParamsHolder
    ): VastInteractor = VastInteractorImpl(repository, templateParamsHolder)

    /**
     * CreativeInteractorImpl takes no dependencies, so this provider needs nothing from the graph.
     */
    @Provides
    @Singleton
    fun provideCreativeInteractor(): CreativeInteractor = CreativeInteractorImpl()

    @Provides
    @Singleton
    fun provideVastErrorInteractor(errorRepository: VastErrorRepository): VastErrorInteractor =
        VastErrorInteractorImpl(errorRepository)

    @Provides
    @Singleton
    fun provideVastErrorRepository(httpClient: OkHttpClient): VastErrorRepository =
        VastErrorRepositoryImpl(httpClient)


    @Provides
    @Singleton
    fun provideAdvertisementManager(
        vastInteractor: VastInteractor,
        creativeInteractor: CreativeInteractor,
        errorInteractor: VastErrorInteractor,
        componentEventManager: ComponentEventManager,
        visualPlaybackHandler: VisualPlaybackHandler
    ): AdvertisementManager {
        // AdvertInteractorImpl has no provider of its own, so it cannot be injected elsewhere. It
        // is built here once per component, when the manager is first requested.
        val advertInteractor = AdvertInteractorImpl(
            vastInteractor,
            creativeInteractor,
            errorInteractor
        )
        // errorInteractor is passed both inside advertInteractor and directly, so both paths use
        // the same scoped instance.
        return AdvertisementManager(
            advertInteractor,
            errorInteractor,
            componentEventManager,
            visualPlaybackHandler
        )
    }

}
