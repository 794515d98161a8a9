/*
 * Creates a builder on the application context, applies block to it, then suspends until build
 * returns the connected player.
 */
package ru.renritec.player.mediasession

import android.content.Context

suspend fun MediaSessionPlayer(
    context: Context,
    serviceClazz: Class<out PlaybackService>,
    block: MediaSessionPlayerBuilder.() -> Unit = {},
): MediaSessionPlayer {
    return MediaSessionPlayerBuilder(
        context = context.applicationContext,
        serviceClazz = serviceClazz
    ).also(block).build()
}
