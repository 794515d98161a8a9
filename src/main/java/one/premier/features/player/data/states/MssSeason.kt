/*
 * Compose-stable pair of a season number and its episode count.
 */
package one.premier.features.player.data.states

import androidx.compose.runtime.Stable

@Stable
data class MssSeason(
    val number: Int,
    val episodesCount: Int
)
