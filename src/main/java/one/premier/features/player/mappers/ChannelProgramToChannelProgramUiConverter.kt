/*
 * Maps channel schedule programs to UI models; the list overload converts item by item through the
 * single-program one.
 */
package one.premier.features.player.mappers

import gpm.tnt_premier.objects.channels.ChannelProgram
import gpm.tnt_premier.objects.channels.titleSeasonSeriesPart
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import one.premier.features.player.presentation.ChannelProgramUi

internal class ChannelProgramToChannelProgramUiConverter {
    /**
     * A null combined title becomes an empty string; start and end are passed through unchanged.
     */
    fun convert(program: ChannelProgram): ChannelProgramUi =
        ChannelProgramUi(
            program.titleSeasonSeriesPart() ?: "", program.start, program.end
        )

    /**
     * A null list yields an empty persistent list, so callers never receive null.
     */
    fun convert(programs: List<ChannelProgram>?): ImmutableList<ChannelProgramUi> =
        programs?.map { convert(it) }?.toPersistentList() ?: persistentListOf()
}
