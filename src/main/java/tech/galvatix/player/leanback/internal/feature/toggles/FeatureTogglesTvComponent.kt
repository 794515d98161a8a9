/*
 * Builds the Dagger singleton graph that injects feature-toggle dependencies into the TV player
 * fragment creator, the toggles screen and the TV advert fragment. UndefinedContextModule gets the
 * context exactly as passed, while ApplicationContextModule gets its application context. Each
 * init call builds a new graph, so @Singleton scoping holds only within one returned component.
 */
package tech.galvatix.player.leanback.internal.feature.toggles

import android.content.Context
import dagger.Component
import javax.inject.Singleton
import tech.galvatix.player.internal.core.di.ApplicationContextModule
import tech.galvatix.player.internal.core.di.FeatureTogglesModule
import tech.galvatix.player.internal.core.di.UndefinedContextModule
import tech.galvatix.player.leanback.internal.feature.ads.core.ui.TvAdvertFragment
import tech.galvatix.player.leanback.pub.PlayerFragmentCreator

@Singleton
@Component(modules = [FeatureTogglesModule::class, ApplicationContextModule::class, UndefinedContextModule::class])
interface FeatureTogglesTvComponent {

    fun inject(creator: PlayerFragmentCreator)
    fun inject(togglesTvFragment: TogglesTvFragment)
    fun inject(tvAdvertFragment: TvAdvertFragment)

    companion object {
        fun init(context: Context): FeatureTogglesTvComponent {
            return DaggerFeatureTogglesTvComponent.builder()
                    .featureTogglesModule(FeatureTogglesModule())
                    .undefinedContextModule(UndefinedContextModule(context))
                    .applicationContextModule(ApplicationContextModule(context.applicationContext))
                    .build()
        }
    }

}
