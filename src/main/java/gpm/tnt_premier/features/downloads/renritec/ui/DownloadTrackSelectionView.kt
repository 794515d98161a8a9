package gpm.tnt_premier.features.downloads.renritec.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import gpm.tnt_premier.features.downloads.renritec.presentation.selector.SelectDownloadTrackViewModel.SelectDownloadTrackScreenViewState.DownloadTrack

class DownloadTrackSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    private var selectedTrack: DownloadTrack? = null

    /**
     * Maps each track to its radio button id. Lookup scans the values, so the ids should be
     * unique.
     */
    private val trackIndices: HashMap<DownloadTrack, Int> = HashMap()

    private var tracks: List<DownloadTrack> = emptyList()
    private var trackListener: ((DownloadTrack) -> Unit)? = null

    init {
        setOnCheckedChangeListener { _, checkedId ->
            val matchingTracks = trackIndices
                .filterValues { it == checkedId }

            // With no match (for example -1 after the group is cleared), this becomes null. With
            // duplicate ids, which match wins depends on HashMap order.
            val newSelectedTrack = matchingTracks.keys.firstOrNull()
            if (selectedTrack != newSelectedTrack) {
                selectedTrack = newSelectedTrack
                // The listener hears only a change to a track, not a cleared selection.
                newSelectedTrack?.let { trackListener?.invoke(it) }
            }
        }
    }

    internal fun setOnTrackSelected(listener: (DownloadTrack) -> Unit) {
        trackListener = listener
    }

    /**
     * One radio button per track, titled with the track's title; the same list again keeps the
     * buttons as they are.
     */
    internal fun setTracks(tracks: List<DownloadTrack>) {
        if (this.tracks == tracks) return
        removeAllViews()
        trackIndices.clear()
        selectedTrack = null
        this.tracks = tracks
        for (track in tracks) {
            val button = RadioButton(context).apply {
                id = trackIndices.getOrPut(track) { generateViewId() }
                text = track.title
            }
            addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * A null track, or one not in the list, clears the checked button.
     */
    internal fun selectTrack(track: DownloadTrack?) {
        if (selectedTrack == track) return
        check(trackIndices[track] ?: View.NO_ID)
    }
}
