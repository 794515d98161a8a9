/*
 * Shows one radio button for each downloadable track in a RadioGroup, labeled with a quality title
 * and the file size. setTracks rebuilds all buttons and fills trackIds, which maps each track to
 * its generated view ID. setSelectedTrack later uses that map to check the matching button.
 * Checked changes go to a TrackSelectionRadioListener built with this view, so it can reach
 * trackIds, selectedTrack and trackListener through their internal visibility.
 */
package one.premier.features.downloads.ui_handheld.download_manager.presentation.ui.views

import android.content.Context
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import valvovia.TrackSelectionRadioListener
import one.premier.base.player.quality.VideoQuality
import one.premier.features.downloads.ui_handheld.download_manager.R
import one.premier.features.downloads.ui_handheld.download_manager.presentation.entity.DownloadTrackUiState

class DownloadTrackSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    /**
     * The map is keyed by track equality, filled only in setTracks and cleared on each rebuild.
     */
    internal val trackIds: MutableMap<DownloadTrackUiState?, Int> = mutableMapOf()
    private var tracks: List<DownloadTrackUiState> = listOf()
    internal var selectedTrack: DownloadTrackUiState? = null

    internal var trackListener: ((DownloadTrackUiState) -> Unit)? = null

    init {
        setOnCheckedChangeListener(TrackSelectionRadioListener(this))
    }

    fun setOnTrackSelected(listener: (DownloadTrackUiState) -> Unit) {
        this.trackListener = listener
    }

    /**
     * An equal track does nothing. A track absent from trackIds checks View.NO_ID, which in
     * RadioGroup clears the checked button. selectedTrack itself is not assigned here.
     */
    fun setSelectedTrack(track: DownloadTrackUiState?) = when {
        selectedTrack == track -> Unit
        else -> {
            val trackId = trackIds.get(track)
            this.check(trackId ?: View.NO_ID)
        }
    }

    fun setTracks(
        tracks: List<DownloadTrackUiState>
    ) = when {
        // Lists are compared by content, so passing an equal list keeps the existing buttons and
        // selection.
        this.tracks == tracks -> Unit
        else -> {

            removeAllViews()
            trackIds.clear()
            // The old IDs are dropped along with their buttons, so no previous selection carries
            // over into the rebuilt group.
            selectedTrack = null

            this.tracks = tracks

            for (track in tracks) {

                // Each new track gets a fresh ID from View.generateViewId.
                val trackId = trackIds.getOrPut(track) { generateViewId() }

                val button = RadioButton(context).apply {
                    id = trackId
                    text = let {
                        // Only 1080p, 720p, 480p and 360p have a title; any other quality leaves
                        // the button without text.
                        val appTextRes = when (track.quality) {
                            VideoQuality.P1080 -> R.string.downloads_renritec_quality_title_highest
                            VideoQuality.P720 -> R.string.downloads_renritec_quality_title_high
                            VideoQuality.P480 -> R.string.downloads_renritec_quality_title_medium
                            VideoQuality.P360 -> R.string.downloads_renritec_quality_title_low
                            else -> null
                        }
                        if (appTextRes == null) {
                            null
                        } else {
                            // The track size is read as bytes, turned into a localized readable
                            // size and appended in parentheses after the title.
                            val size = Formatter.formatFileSize(context, track.size)
                            val text = context.getString(appTextRes)
                            "$text ($size)"
                        }
                    }
                    setTextAppearance(R.style.TextItemRegularTitleLight)
                }
                val layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Button spacing comes from a dimension resource, applied as a top margin to
                    // every button, the first included.
                    topMargin = context.resources.getDimensionPixelSize(R.dimen.downloads_renritec_track_button_margin)
                }
                addView(button, layoutParams)
            }
        }
    }
}
