/*
 * Holds one Android Handler, which is exposed read-only as handler.
 */
package tech.galvatix.player.internal.feature.playback

import android.os.Handler

internal class PlayerCallbackHandler(
    val handler: Handler
)
