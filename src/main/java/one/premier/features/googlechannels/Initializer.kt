/*
 * Startup initializer that first registers a TvLauncherReceiver on the local broadcaster for the
 * INIT_GOOGLE_CHANNELS action, so later local broadcasts with that action reach it. It then
 * registers GoogleChannelsModule with Injector and returns that registration's result.
 */
package one.premier.features.googlechannels

import android.content.Context
import android.content.IntentFilter
import broadcast.LocalBroadcaster
import di.Injector
import one.premier.features.googlechannels.receivers.TvLauncherReceiver
import startup.AppInitializer

class Initializer : AppInitializer<Any>() {
    override fun create(context: Context): Any {
        LocalBroadcaster.getInstance(context).registerReceiver(
            TvLauncherReceiver(),
            IntentFilter("one.premier.features.googlechannels.INIT_GOOGLE_CHANNELS")
        )
        return Injector.register(GoogleChannelsModule)
    }
}
