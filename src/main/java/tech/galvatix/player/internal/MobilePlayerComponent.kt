/*
 * Defines the singleton Dagger component for the mobile player, which joins the listed modules
 * into one object graph. It exposes the episode menu view model factory, field injection into
 * UmaPlayerFragment, and whatever it inherits from BasePlayerComponent. The companion factory
 * builds the graph from one Context and hands each module an explicit instance. The raw context
 * goes to UndefinedContextModule and its application context to ApplicationContextModule, so the
 * two qualified context bindings can refer to different objects.
 */
package tech.galvatix.player.internal

import android.content.Context
import dagger.Component
import javax.inject.Singleton
import tech.galvatix.player.internal.core.MobileComponentModule
import tech.galvatix.player.internal.core.api.metainfo.MetaInfoModule
import tech.galvatix.player.internal.core.api.trackinfo.TrackInfoModule
import tech.galvatix.player.internal.core.api.tv.video.TvEpisodesApiModule
import tech.galvatix.player.internal.core.di.AdvertisementModule
import tech.galvatix.player.internal.core.di.ApplicationContextModule
import tech.galvatix.player.internal.core.di.BasePlayerComponent
import tech.galvatix.player.internal.core.di.ExoDbProviderModule
import tech.galvatix.player.internal.core.di.ExoPlayerModule
import tech.galvatix.player.internal.core.di.GsonModule
import tech.galvatix.player.internal.core.di.NetworkModule
import tech.galvatix.player.internal.core.di.PlayerModule
import tech.galvatix.player.internal.core.di.StatisticModule
import tech.galvatix.player.internal.core.di.UndefinedContextModule
import tech.galvatix.player.internal.core.di.VisitorModule
import tech.galvatix.player.internal.feature.ads.core.MobileAdvertModule
import tech.galvatix.player.internal.feature.menu_episodes.MenuEpisodesModule
import tech.galvatix.player.internal.feature.menu_episodes.presentation.EpisodeMenuViewModel
import tech.galvatix.player.internal.feature.pip.PipModule
import tech.galvatix.player.pub.view.UmaPlayerFragment

@Singleton
@Component(
    modules = [
        MobileComponentModule::class,
        AdvertisementModule::class,
        MobileAdvertModule::class,
        ExoDbProviderModule::class,
        TrackInfoModule::class,
        MetaInfoModule::class,
        TvEpisodesApiModule::class,
        StatisticModule::class,
        VisitorModule::class,
        NetworkModule::class,
        UndefinedContextModule::class,
        ApplicationContextModule::class,
        ExoPlayerModule::class,
        PlayerModule::class,
        GsonModule::class,
        PipModule::class,
        MenuEpisodesModule::class,
    ]
)
interface MobilePlayerComponent : BasePlayerComponent {

    /**
     * Callers obtain the EpisodeMenuViewModel through this graph-built factory instead of
     * constructing the view model directly.
     */
    fun episodeMenuViewModel(): EpisodeMenuViewModel.Factory

    fun inject(fragment: UmaPlayerFragment)

    companion object {
        // Each call builds a fresh graph, so singletons are shared only among objects taken from
        // the same returned component. StatisticModule is the only module given a constructor
        // argument, true; its meaning is defined inside that module.
        fun newInstance(context: Context): MobilePlayerComponent = DaggerMobilePlayerComponent.builder()
            .networkModule(NetworkModule())
            .statisticModule(StatisticModule(true))
            .advertisementModule(AdvertisementModule())
            .playerModule(PlayerModule())
            .undefinedContextModule(UndefinedContextModule(context))
            .applicationContextModule(ApplicationContextModule(context.applicationContext))
            .trackInfoModule(TrackInfoModule())
            .metaInfoModule(MetaInfoModule())
            .tvEpisodesApiModule(TvEpisodesApiModule())
            .exoDbProviderModule(ExoDbProviderModule())
            .visitorModule(VisitorModule())
            .mobileComponentModule(MobileComponentModule())
            .gsonModule(GsonModule())
            .pipModule(PipModule())
            .menuEpisodesModule(MenuEpisodesModule())
            .mobileAdvertModule(MobileAdvertModule())
            .build()
    }
}
