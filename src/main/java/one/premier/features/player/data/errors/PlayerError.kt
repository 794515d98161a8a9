/*
 * Sealed throwable root for player errors, marked stable for Compose.
 */
package one.premier.features.player.data.errors

import androidx.compose.runtime.Stable

@Stable
sealed class PlayerError : Throwable()
