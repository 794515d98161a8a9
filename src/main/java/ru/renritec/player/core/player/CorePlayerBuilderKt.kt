@file:JvmName("CorePlayerBuilderKt")

package ru.renritec.player.core.player

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ru.renritec.player.core.PlaybackService

/**
 * Core Player factory
 *
 * @param context android application context
 * @param service playback service
 */
suspend fun corePlayer(
    context: Context,
    service: Class<out PlaybackService>,
    lifecycleOwner: LifecycleOwner? = null,
    block: CorePlayerBuilder.() -> Unit,
): CorePlayer {
    // The application context keeps the builder from holding a shorter-lived context. The block
    // runs before build, so plugins it registers are initialized there.
    return CorePlayerBuilder(
        context = context.applicationContext,
        service = service,
        lifecycleOwner = lifecycleOwner
    )
        .apply(block)
        .build()
}

/**
 * Core Player factory
 *
 * @param context android application context
 * @param service playback service
 */
suspend fun LifecycleOwner.corePlayer(
    context: Context,
    service: Class<out PlaybackService>,
    block: CorePlayerBuilder.() -> Unit,
): CorePlayer {
    // The receiver becomes the lifecycle owner the player is bound to.
    return corePlayer(
        context = context.applicationContext,
        service = service,
        lifecycleOwner = this,
        block = block,
    )
}
