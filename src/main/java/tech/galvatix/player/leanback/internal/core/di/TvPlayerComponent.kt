/*
 * Dagger component that builds the TV player object graph from eleven modules and injects it into
 * the two TV fragment classes. newInstance builds it by passing every module instance in
 * explicitly. The activity context goes to the undefined-context and advert modules, the
 * application context to its own module, and the nullable activity plus the fragment to
 * TvComponentModule.
 */
package tech.galvatix.player.leanback.internal.core.di

import android.content.Context

import androidx.fragment.app.FragmentActivity

import dagger.Component

import javax.inject.Singleton

import tech.galvatix.player.internal.core.di.AdvertisementModule
import tech.galvatix.player.internal.core.di.ApplicationContextModule
import tech.galvatix.player.internal.core.di.BasePlayerComponent
import tech.galvatix.player.internal.core.di.FeatureTogglesModule
import tech.galvatix.player.internal.core.di.GsonModule
import tech.galvatix.player.internal.core.di.NetworkModule
import tech.galvatix.player.internal.core.di.PlayerModule
import tech.galvatix.player.internal.core.di.StatisticModule
import tech.galvatix.player.internal.core.di.UndefinedContextModule
import tech.galvatix.player.internal.core.di.VisitorModule
import tech.galvatix.player.leanback.pub.AbstractUmaPlayerFragment
import tech.galvatix.player.leanback.pub.RedesignedUmaPlayerFragment
import tech.galvatix.player.leanback.pub.UmaPlayerFragment

@Singleton
@Component(
    modules = [
        UndefinedContextModule::class,
        ApplicationContextModule::class,
        NetworkModule::class,
        StatisticModule::class,
        TvComponentModule::class,
        AdvertisementModule::class,
        PlayerModule::class,
        VisitorModule::class,
        GsonModule::class,
        TvAdvertModule::class,
        FeatureTogglesModule::class,
    ]
)
internal interface TvPlayerComponent : BasePlayerComponent {
    /**
     * There is one overload per concrete fragment class, because Dagger fills injected members
     * based on the declared parameter type.
     */
    fun inject(umaFragment: RedesignedUmaPlayerFragment)
    fun inject(umaFragment: UmaPlayerFragment)

    companion object Companion {

        // Each call builds a new component, so singletons are not shared between fragments that
        // create their own. StatisticModule is always created with false here.
        fun newInstance(
            activityContext: Context,
            applicationContext: Context,
            activity: FragmentActivity?,
            tvFragment: AbstractUmaPlayerFragment,
        ): TvPlayerComponent =
            DaggerTvPlayerComponent
                .builder()
                .undefinedContextModule(UndefinedContextModule(activityContext))
                .applicationContextModule(ApplicationContextModule(applicationContext))
                .networkModule(NetworkModule())
                .statisticModule(StatisticModule(false))
                .tvComponentModule(TvComponentModule(activity, tvFragment))
                .advertisementModule(AdvertisementModule())
                .playerModule(PlayerModule())
                .visitorModule(VisitorModule())
                .gsonModule(GsonModule())
                .tvAdvertModule(TvAdvertModule(activityContext))
                .featureTogglesModule(FeatureTogglesModule())
                .build()
    }
}
