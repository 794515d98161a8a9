/*
 * Turns a channel schedule's programs into TV guide rows, keeping their order, with a formatted
 * time range and empty strings for missing text.
 */
package gpm.tnt_premier.featureTvDetail.mappers

import gpm.tnt_premier.common.util.DateUtils
import gpm.tnt_premier.domain.entity.safe
import gpm.tnt_premier.featureTvDetail.R
import gpm.tnt_premier.featureTvDetail.models.ItemTvGuide
import gpm.tnt_premier.objects.channels.ChannelSchedule
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

class TvGuideMapper @Inject constructor(
    private val resourceManager: ResourceManager,
) {

    fun mapPrograms(schedule: ChannelSchedule): List<ItemTvGuide> {
        return schedule.programs.safe().map {
            ItemTvGuide(
                id = it.id.orEmpty(),
                time = if (it.start == null || it.end == null) ""
                else resourceManager.getString(R.string.tv_detail_program_time, DateUtils.formatDateToString(it.start!!, DateUtils.DATE_FORMAT_HH_MM), DateUtils.formatDateToString(it.end!!, DateUtils.DATE_FORMAT_HH_MM)),
                title = it.title ?: "",
                description = it.description ?: "",
            )
        }
    }

}
