/*
 * Builds the Dagger graph for feature toggles. init passes the given Context unchanged to
 * UndefinedContextModule, and passes its application context to ApplicationContextModule. Bindings
 * scoped @Singleton are shared only within one built component, so each init call creates a
 * separate graph.
 */
package tech.galvatix.player.internal.feature.toggles

import android.content.Context
import dagger.Component
import javax.inject.Singleton
import tech.galvatix.player.internal.core.di.ApplicationContextModule
import tech.galvatix.player.internal.core.di.FeatureTogglesModule
import tech.galvatix.player.internal.core.di.UndefinedContextModule

@Singleton
@Component(modules = [UndefinedContextModule::class, FeatureTogglesModule::class, ApplicationContextModule::class])
internal interface FeatureTogglesComponent {

    companion object {
        fun init(context: Context): FeatureTogglesComponent =
            DaggerFeatureTogglesComponent.builder()
                .featureTogglesModule(FeatureTogglesModule())
                .undefinedContextModule(UndefinedContextModule(context))
                .applicationContextModule(ApplicationContextModule(context.applicationContext))
                .build()
    }
}
