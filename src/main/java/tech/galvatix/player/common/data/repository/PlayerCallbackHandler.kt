/*
 * Wraps a single Android Handler, exposed read-only as handler.
 */
package tech.galvatix.player.common.data.repository

import android.os.Handler

internal class PlayerCallbackHandler(val handler: Handler)
