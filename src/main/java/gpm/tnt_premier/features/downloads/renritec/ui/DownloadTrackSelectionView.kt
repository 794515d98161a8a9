package gpm.tnt_premier.features.downloads.renritec.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import valvovia.yi.a

class DownloadTrackSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    private var selectedTrack: a? = null

    /**
     * Maps each track to its radio button id. Lookup scans the values, so the ids should be
     * unique.
     */
    private val trackIndices: HashMap<a, Int> = HashMap()

    init {
        setOnCheckedChangeListener { _, checkedId ->
            val matchingTracks = trackIndices
                .filterValues { it == checkedId }

            // With no match (for example -1 after the group is cleared), this becomes null. With
            // duplicate ids, which match wins depends on HashMap order.
            val newSelectedTrack = matchingTracks.keys.firstOrNull()
            if (selectedTrack != newSelectedTrack) {
                selectedTrack = newSelectedTrack
            }
        }
    }
}
