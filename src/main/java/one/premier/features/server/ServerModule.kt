package one.premier.features.server

import com.google.gson.Gson
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.datalayer.storages.IStorageFactory
import gpm.tnt_premier.datalayer.storages.StorageFactory
import gpm.tnt_premier.di.modules.providers.NetworkMetadata
import gpm.tnt_premier.server.CredentialStorage
import one.premier.features.server.businesslayer.INetworkMetadata
import one.premier.features.server.businesslayer.providers.GsonProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * These four types are singletons shared by everything that resolves them from this container.
 */
val serverModule = module {
    single<CredentialHolder> { CredentialStorage() }
    single<Gson> { GsonProvider().get() }
    single<IStorageFactory> { StorageFactory(androidContext()) }
    single<INetworkMetadata> { NetworkMetadata() }
}
