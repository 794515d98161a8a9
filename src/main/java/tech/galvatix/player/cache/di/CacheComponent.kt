/*
 * Builds the dependency graph for the cache layer: init assembles a Dagger component from the
 * context, user-agent, database and cache modules, and inject then fills the fields of a
 * UmaCacheUtilImpl.
 */
package tech.galvatix.player.cache.di

import android.content.Context
import dagger.Component
import java.io.File
import javax.inject.Singleton
import tech.galvatix.player.cache.UmaCacheUtilImpl
import tech.galvatix.player.di.ContextModule
import tech.galvatix.player.di.ExoDbProviderModule
import tech.galvatix.player.di.UserAgentModule

/**
 * Component of UmaDownloadProvider module
 */
@Singleton
@Component(
    modules = [
        CacheModule::class,
        ContextModule::class,
        UserAgentModule::class,
        ExoDbProviderModule::class]
)
interface CacheComponent {
    fun inject(umaCacheUtilImpl: UmaCacheUtilImpl)

    companion object {
        // Each call builds a new component, and only CacheModule receives the size and folder.
        // That module keeps one process-wide SimpleCache, so later calls reuse the first cache and
        // ignore any new size or folder.
        fun init(
            context: Context,
            maxCacheSize: Long,
            downloadDirectory: File,
        ): CacheComponent {
            val contextModule = ContextModule(applicationContext = context)
            val databaseModule = ExoDbProviderModule()
            val userAngentModule = UserAgentModule()

            return DaggerCacheComponent
                .builder()
                .contextModule(contextModule)
                .exoDbProviderModule(databaseModule)
                .userAgentModule(userAngentModule)
                .cacheModule(CacheModule(maxCacheSize, downloadDirectory))
                .build()
        }
    }
}
