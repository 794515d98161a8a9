/*
 * Builds a singleton-scoped Dagger component that injects dependencies into the ad view, the
 * toggles fragment and the mobile control panel. init wires three modules: one created without
 * arguments, one from the given context and one from that context's application context.
 */
package tech.galvatix.player.internal.feature.toggles

import android.content.Context
import dagger.Component
import javax.inject.Singleton
import tech.galvatix.player.internal.core.di.ApplicationContextModule
import tech.galvatix.player.internal.core.di.FeatureTogglesModule
import tech.galvatix.player.internal.core.di.UndefinedContextModule
import tech.galvatix.player.internal.feature.ads.core.ui.AdvertViewImpl
import tech.galvatix.player.internal.feature.controls.MobileControlPanel

@Singleton
@Component(
    modules = [
        FeatureTogglesModule::class,
        UndefinedContextModule::class,
        ApplicationContextModule::class
    ]
)
interface FeatureTogglesMobileComponent {

    fun inject(advertViewImpl: AdvertViewImpl)

    fun inject(togglesFragment: TogglesFragment)

    fun inject(togglesFragment: MobileControlPanel)

    companion object {
        // Each call creates a new component, so singleton-scoped bindings are shared only among
        // objects injected by the same returned instance.
        fun init(context: Context): FeatureTogglesMobileComponent {
            return DaggerFeatureTogglesMobileComponent.builder()
                .featureTogglesModule(FeatureTogglesModule())
                .undefinedContextModule(UndefinedContextModule(context))
                .applicationContextModule(ApplicationContextModule(context.applicationContext))
                .build() as FeatureTogglesMobileComponent
        }
    }
}
