/*
 * Singleton Dagger component for the mobile player that joins eleven modules. It injects into
 * FlatterHolder, UmaPlayer and UmaPlayerFragment, and into PrimaryComponentController through
 * BasePlayerComponent.
 */
package tech.galvatix.player.di

import android.content.Context
import dagger.Component
import javax.inject.Singleton
import tech.galvatix.player.pub.FlatterHolder
import tech.galvatix.player.pub.UmaPlayer
import tech.galvatix.player.pub.view.UmaPlayerFragment

@Singleton
@Component(
    modules = [
        MobileComponentModule::class,
        AdvertisementModule::class,
        MobileAdvertModule::class,
        ExoDbProviderModule::class,
        StatisticModule::class,
        VisitorModule::class,
        NetworkModule::class,
        ContextModule::class,
        PlayerModule::class,
        GsonModule::class,
        PipModule::class
    ]
)
internal interface MobilePlayerComponent : BasePlayerComponent {
    fun inject(flatterViewHolder: FlatterHolder)
    fun inject(player: UmaPlayer)
    fun inject(fragment: UmaPlayerFragment)

    companion object {
        // Every module instance is passed to the builder explicitly. ContextModule has to be,
        // since it has no default constructor, and StatisticModule is configured with isMobile =
        // true. Each call yields a new graph with its own singletons, except the
        // ExoDatabaseProvider, which the companion field in ExoDbProviderModule keeps shared.
        fun newInstance(context: Context): MobilePlayerComponent = DaggerMobilePlayerComponent
            .builder()
            .networkModule(NetworkModule())
            .statisticModule(StatisticModule(isMobile = true))
            .advertisementModule(AdvertisementModule())
            .playerModule(PlayerModule())
            .contextModule(ContextModule(context))
            .exoDbProviderModule(ExoDbProviderModule())
            .visitorModule(VisitorModule())
            .mobileComponentModule(MobileComponentModule())
            .gsonModule(GsonModule())
            .pipModule(PipModule())
            .mobileAdvertModule(MobileAdvertModule())
            .build()
    }
}
