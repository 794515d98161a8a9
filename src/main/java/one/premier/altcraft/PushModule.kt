package one.premier.altcraft

import one.premier.altcraft.sdk.datalayer.AltcraftApi
import org.koin.dsl.module

/**
 * One shared Altcraft API client.
 */
val pushModule = module {
    single<AltcraftApi> { AltcraftApi() }
}
