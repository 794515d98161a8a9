/*
 * Dagger bindings for the advertising stack, each a singleton within its component. An
 * OkHttpClient feeds AdvertRepositoryImpl and VastErrorRepositoryImpl. The advert repository plus
 * TemplateParamsHolder build the VastInteractor, and the error repository builds the
 * VastErrorInteractor. Those two, with a CreativeInteractor, are combined into the
 * AdvertisementManager.
 */
package tech.galvatix.player.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import tech.galvatix.player.components.advert.AdvertisementManager
import tech.galvatix.player.components.advert.data.repository.AdvertRepository
import tech.galvatix.player.components.advert.data.repository.AdvertRepositoryImpl
import tech.galvatix.player.components.advert.data.repository.VastErrorRepository
import tech.galvatix.player.components.advert.data.repository.VastErrorRepositoryImpl
import tech.galvatix.player.components.advert.domain.interactor.AdvertInteractorImpl
import tech.galvatix.player.components.advert.domain.interactor.CreativeInteractor
import tech.galvatix.player.components.advert.domain.interactor.CreativeInteractorImpl
import tech.galvatix.player.components.advert.domain.interactor.VastErrorInteractor
import tech.galvatix.player.components.advert.domain.interactor.VastErrorInteractorImpl
import tech.galvatix.player.components.advert.domain.interactor.VastInteractor
import tech.galvatix.player.components.advert.domain.interactor.VastInteractorImpl
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.components.controlpanel.VisualPlaybackHandler
import tech.galvatix.player.components.templateparam.TemplateParamsHolder

@Module
internal class AdvertisementModule {
    /**
     * The AdvertInteractorImpl is built here rather than bound, so it exists only inside the
     * manager. The same VastErrorInteractor instance goes both into that interactor and straight
     * to the manager, so both report errors through one object. The VisualPlaybackHandler is
     * whatever the component binds under that base type.
     */
    @Provides
    @Singleton
    fun provideAdvertisementManager(
        vastInteractor: VastInteractor,
        creativeInteractor: CreativeInteractor,
        errorInteractor: VastErrorInteractor,
        componentEventManager: ComponentEventManager,
        visualPlaybackHandler: VisualPlaybackHandler
    ): AdvertisementManager {
        val interactor =
            AdvertInteractorImpl(vastInteractor, creativeInteractor, errorInteractor)
        return AdvertisementManager(
            interactor = interactor,
            vastErrorInteractor = errorInteractor,
            eventManager = componentEventManager,
            visualPlaybackHandler = visualPlaybackHandler
        )
    }

    @Provides
    @Singleton
    fun provideAdvertRepository(httpClient: OkHttpClient): AdvertRepository =
        AdvertRepositoryImpl(httpClient)

    /**
     * VastInteractorImpl receives the singleton AdvertRepository, so within one component it
     * shares that repository with every other consumer of the binding.
     */
    @Provides
    @Singleton
    fun provideVastInteractor(
        repository: AdvertRepository,
        templateParamsHolder: TemplateParamsHolder
    ): VastInteractor =
        VastInteractorImpl(repository, templateParamsHolder)

    @Provides
    @Singleton
    fun provideVastErrorInteractor(errorRepository: VastErrorRepository): VastErrorInteractor =
        VastErrorInteractorImpl(errorRepository)

    @Provides
    @Singleton
    fun provideVastErrorRepository(httpClient: OkHttpClient): VastErrorRepository =
        VastErrorRepositoryImpl(httpClient)

    /**
     * CreativeInteractorImpl takes no dependencies, so this binding needs nothing from the graph.
     */
    @Provides
    @Singleton
    fun provideCreativeInteractor(): CreativeInteractor =
        CreativeInteractorImpl()
}
