/*
 * Suspends while the player target runs initializeAsync, returning its result.
 */
package valvovia

import one.premier.features.player.wrapper.player.mediaSession.PremierPlayerAsyncTarget

suspend fun PremierPlayerAsyncTarget.playerInit() = initializeAsync()
