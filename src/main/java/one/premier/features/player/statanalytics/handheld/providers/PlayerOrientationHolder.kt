/*
 * Holds the player's last known orientation, starting as Unknown, for direct reads and as a flow
 * of later changes. Callers write it through save.
 */
package one.premier.features.player.statanalytics.handheld.providers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop

internal class PlayerOrientationHolder {

	sealed class Orientation {
		data object Horizontal: Orientation()
		data object Vertical: Orientation()
		data object Unknown: Orientation()
	}

	private val orientationState = MutableStateFlow<Orientation>(Orientation.Unknown)
	/**
	 * drop(1) skips the current value that a StateFlow replays to each new collector, so
	 * collectors see only orientations saved after they subscribe.
	 */
	private val orientationChanges = orientationState.asStateFlow().drop(1)

	val currentOrientation: Orientation
		get() = orientationState.value

	val orientationChangesStateFlow: Flow<Orientation>
		get() = orientationChanges

	fun save(orientation: Orientation) {
		// StateFlow conflates equal values, so saving the same orientation twice emits only once.
		orientationState.value = orientation
	}

}
