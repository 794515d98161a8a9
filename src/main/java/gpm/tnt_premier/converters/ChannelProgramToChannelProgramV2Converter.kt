/*
 * Converts channel programmes one by one into the V2 shape, renaming start and end to startTs and
 * endTs and copying the other fields as they are.
 */
package gpm.tnt_premier.converters

import gpm.tnt_premier.objects.channels.ChannelProgram
import gpm.tnt_premier.objects.channels.ChannelProgramV2

class ChannelProgramToChannelProgramV2Converter {
    fun convert(program: ChannelProgram): ChannelProgramV2 {
        // Only the first category is kept, and it is null when the list is empty.
        return ChannelProgramV2(
            id = program.id,
            title = program.title,
            startTs = program.start,
            endTs = program.end,
            category = program.categoryList.firstOrNull(),
            season = program.season,
            series = program.series,
            part = program.part
        )
    }

    /**
     * A null list gives an empty list instead of null, and the output keeps the input order.
     */
    fun convert(programs: List<ChannelProgram>?): List<ChannelProgramV2> {
        return programs?.map { convert(it) } ?: emptyList()
    }
}
