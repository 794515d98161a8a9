/*
 * Turns a channel schedule into the channel info shown on the detail screen. Each missing text
 * field becomes an empty string, and the first non-null program in the schedule serves as the
 * current one.
 */
package gpm.tnt_premier.featureTvDetail.mappers

import gpm.tnt_premier.featureTvDetail.models.ChannelInfo
import gpm.tnt_premier.featureTvDetail.models.CurrentProgramInfo
import gpm.tnt_premier.objects.channels.ChannelSchedule
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

class ChannelInfoMapper @Inject constructor(
    private val resourceManager: ResourceManager,
) : ResourceManager by resourceManager {

    fun map(schedule: ChannelSchedule): ChannelInfo {
        val id = schedule.id
        val title = schedule.name ?: ""
        val description = schedule.description ?: ""
        val vodId = schedule.vodId ?: ""
        val streamId = schedule.mediaId ?: ""
        // Null entries are skipped before the first is taken, so [null, p] yields p. An empty or
        // missing list gives a default CurrentProgramInfo rather than null.
        val currentInfo = schedule.programs
            .orEmpty()
            .filterNotNull()
            .firstOrNull()
            ?.let { channelProgram ->
                CurrentProgramInfo(
                    id = channelProgram.id.orEmpty(),
                    title = channelProgram.title.orEmpty(),
                    description = channelProgram.description.orEmpty(),
                    image = channelProgram.image.orEmpty(),
                )
            } ?: CurrentProgramInfo()
        // The schedule's name becomes the info's name, and its mediaId becomes mediaId, via the
        // local names title and streamId.
        return ChannelInfo(
            id = id.orEmpty(),
            name = title,
            description = description,
            mediaId = streamId,
            vodId = vodId,
            currentProgramInfo = currentInfo,
        )
    }

}
