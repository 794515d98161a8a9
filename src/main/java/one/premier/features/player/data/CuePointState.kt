/*
 * Holds a cue point list alongside a map keyed by Long, plus the current cue point and the
 * restore, track, title and recommendation values built from them.
 */
package one.premier.features.player.data

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class CuePointState(
    val cuePoints: ImmutableList<CuePoint> = persistentListOf(),
    val cuePointMap: Map<Long, CuePoint> = emptyMap(),
    val currentCuePoint: CuePoint? = null,
    val lastInteractPosition: MutableState<Long> = mutableLongStateOf(0),
    val timeRestore: Long = 0,
    val trackNumber: Int? = null,
    val title: String? = null,
    val recommendationData: RecommendationData? = null,
)
