/*
 * Marks the current program in a day's TV guide and reports the guide with a list position. When
 * the first listed day is selected and the current program has an id, it finds that program's
 * index and recolours every item: the current one is highlighted, earlier ones get dark text and
 * later ones light text. It then passes the index and guide to onReady. Otherwise it reports
 * position 0 with colours untouched, and a null guide reports nothing.
 */
package gpm.tnt_premier.featureTvDetail.models.mediator.components

import gpm.tnt_premier.featureTvDetail.R
import gpm.tnt_premier.featureTvDetail.models.CurrentProgramInfo
import gpm.tnt_premier.featureTvDetail.models.Day
import gpm.tnt_premier.featureTvDetail.models.TvGuideDays
import gpm.tnt_premier.featureTvDetail.models.TvGuideInfo
import gpm.tnt_premier.featureTvDetail.models.mediator.core.Component

internal class TvGuideSelectorComponent(
    private val onReady: (Int, TvGuideInfo) -> Unit,
) : Component {
    fun updateTvGuidBuCurrentProgram(
        tvGuideDays: TvGuideDays,
        selectedDay: Day,
        currentProgram: CurrentProgramInfo?,
        tvGuideInfo: TvGuideInfo?,
    ) {
        var position = 0

        if (currentProgram != null && tvGuideInfo != null) {
            // Only the first entry of tvGuideDays gets highlighting, so other days report position
            // 0.
            if (currentProgram.id.isNotEmpty() && selectedDay == tvGuideDays.days.firstOrNull()) {
                // With no id match, indexOfFirst gives -1: nothing is highlighted, all text stays
                // light, and -1 reaches onReady.
                position = tvGuideInfo.itemsTvGuide.indexOfFirst { it.id == currentProgram.id }

                // Highlight the current program and darken the text of the ones already aired
                tvGuideInfo.itemsTvGuide.forEachIndexed { index, tvguide ->
                    if (index == position) {
                        tvguide.backgroundColor = R.color.item_bg_selected
                    }
                    else {
                        tvguide.backgroundColor = android.R.color.transparent
                    }

                    // Example: position 2 gives items 0 and 1 dark text.
                    if (index < position) {
                        tvguide.textColor = R.color.text_gray_dark
                    }
                    else {
                        tvguide.textColor = R.color.text_gray_light
                    }
                }
            }

            onReady.invoke(position, tvGuideInfo)
        }
        else if (tvGuideInfo != null) {
            onReady.invoke(position, tvGuideInfo)
        }
    }

    override fun release() {

    }
}
