/*
 * Dagger module that binds PipController to a PipControllerImpl built on the injected
 * ComponentEventManager, one instance per singleton scope.
 */
package tech.galvatix.player.internal.feature.pip

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.pub.view.PipController

@Module
internal class PipModule {

    @Provides
    @Singleton
    fun providePipController(componentEventManager: ComponentEventManager): PipController {
        return PipControllerImpl(componentEventManager)
    }
}
