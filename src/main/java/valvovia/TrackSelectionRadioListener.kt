/*
 * Maps a checked radio id back to its key in view.trackIds and, only when that key differs from
 * selectedTrack, stores it and notifies trackListener.
 */
package valvovia

import android.widget.RadioGroup
import one.premier.features.downloads.ui_handheld.download_manager.presentation.ui.views.DownloadTrackSelectorView

class TrackSelectionRadioListener(
    val view: DownloadTrackSelectorView
) : RadioGroup
.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup,
        checkedId: Int
    ) {
        // When several keys share checkedId, the first in the map's iteration order wins.
        val selectedTrack = view.trackIds.entries
            .filter {
                it.value == checkedId
            }
            .associate { it.key to it.value }
            .keys
            .firstOrNull()

        if (
            view.selectedTrack != selectedTrack
        ) {
            view.selectedTrack = selectedTrack
            // An id with no matching track clears selectedTrack without notifying the listener.
            if (selectedTrack != null) {
                view.trackListener?.invoke(
                    selectedTrack
                )
            }
        }
    }
}
