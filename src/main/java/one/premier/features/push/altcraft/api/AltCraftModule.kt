/*
 * Koin module that builds the single push manager on first request, with its engine taken from the
 * build config, and supplies the message adapter.
 */
package one.premier.features.push.altcraft.api

import one.premier.altcraft.fms.FmsMessageAdapter
import one.premier.altcraft.sdk.MessageAdapter
import one.premier.features.push.AbstractPushManager
import one.premier.features.push.Engines

import org.koin.core.module.Module
import org.koin.dsl.module

val altCraftModule: Module = module {

    single<AbstractPushManager>(
        createdAtStart = false,
    ) {
        // Uppercasing maps "huawei" to HUAWEI; a name matching no constant makes valueOf throw
        // IllegalArgumentException.
        AltcraftPushManager(
            engine = Engines.valueOf(BuildConfig.PUSH_ENGINE.uppercase()),
        )
    }

    // Reads the messages of the Firebase engine for AltcraftSdk.
    single<MessageAdapter> { FmsMessageAdapter() }
}
