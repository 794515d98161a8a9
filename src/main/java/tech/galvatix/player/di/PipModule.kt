/*
 * Dagger module that exposes PipController as the singleton IPipController, built on the shared
 * ComponentEventManager.
 */
package tech.galvatix.player.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tech.galvatix.player.common.presentation.view.widget.PipController
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.view.IPipController

@Module
internal class PipModule {

    /**
     * Consumers depend only on the public IPipController interface.
     */
    @Provides
    @Singleton
    fun providePipController(componentEventManager: ComponentEventManager): IPipController =
        PipController(componentEventManager)
}
