/*
 * Builds the Dagger graph for caching and injects it into UmaCacheUtilImpl. init creates every
 * module by hand: the given context goes to UndefinedContextModule as it is, its application
 * context goes to ApplicationContextModule, and only CacheModule receives the size limit and
 * folder. Singleton providers yield one instance per component.
 */
package tech.galvatix.player.internal.feature.caching.di

import android.content.Context
import dagger.Component
import java.io.File
import javax.inject.Singleton
import tech.galvatix.player.internal.core.di.ApplicationContextModule
import tech.galvatix.player.internal.core.di.ExoDbProviderModule
import tech.galvatix.player.internal.core.di.GsonModule
import tech.galvatix.player.internal.core.di.NetworkModule
import tech.galvatix.player.internal.core.di.UndefinedContextModule
import tech.galvatix.player.internal.core.di.UserAgentModule
import tech.galvatix.player.internal.core.di.VisitorModule
import tech.galvatix.player.internal.feature.caching.UmaCacheUtilImpl

@Singleton
@Component(
    modules = [
        UndefinedContextModule::class,
        ApplicationContextModule::class,
        ExoDbProviderModule::class,
        UserAgentModule::class,
        CacheModule::class,
        NetworkModule::class,
        VisitorModule::class,
        GsonModule::class,
    ])
internal interface CacheComponent {

    fun inject(impl: UmaCacheUtilImpl)

    companion object {
        // Each call builds a new component graph, but the disk cache is still shared because
        // CacheModule keeps it in a companion field.
        fun init(context: Context, maxCacheSize: Long, downloadDirectory: File): CacheComponent =
            DaggerCacheComponent.builder()
                .undefinedContextModule(UndefinedContextModule(context))
                .applicationContextModule(ApplicationContextModule(context.applicationContext))
                .exoDbProviderModule(ExoDbProviderModule())
                .userAgentModule(UserAgentModule())
                .cacheModule(CacheModule(maxCacheSize, downloadDirectory))
                .networkModule(NetworkModule())
                .visitorModule(VisitorModule())
                .gsonModule(GsonModule())
                .build()
    }
}
