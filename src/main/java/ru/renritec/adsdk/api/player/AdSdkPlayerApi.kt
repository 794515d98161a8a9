/*
 * Binds an ExoPlayer to the SDK and unbinds it, both on the main thread.
 */
package ru.renritec.adsdk.api.player

import androidx.annotation.MainThread
import androidx.media3.exoplayer.ExoPlayer

public interface AdSdkPlayerApi {

    @MainThread
    public fun bind(player: ExoPlayer)

    @MainThread
    public fun unbind()

}
