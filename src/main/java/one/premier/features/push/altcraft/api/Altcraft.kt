/*
 * Attaches a new AltcraftPushStrategy to the Koin-provided push manager, so each call adds another
 * instance.
 */
package one.premier.features.push.altcraft.api

import one.premier.features.push.AbstractPushManager

import org.koin.core.Koin
import org.koin.java.KoinJavaComponent

object Altcraft {
    fun initialize() {
        val koinDefault: Koin = KoinJavaComponent.getKoin()
        val pushManager =
            koinDefault.get<AbstractPushManager>()

        pushManager.register(AltcraftPushStrategy())
    }
}
