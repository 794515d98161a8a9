package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.internal

import ru.renritec.adsdk.sdk.internal.common.log.Logger

/**
 * Sends the message built by [message] to the SDK Logger under this log tag as a debug line.
 */
internal inline fun String.send(message: () -> String) = Logger.d(this, message())

/**
 * The same as [send].
 */
internal inline fun String.debug(message: () -> String) = send(message)
