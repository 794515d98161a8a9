/*
 * Holds a shared current program and passes stream URLs and program lists through unchanged.
 */
package ru.welsavia.channelone.tv1player

import ru.welsavia.channelone.tv1player.epg.model.Program

internal object EpgHelper {

    var currentProgram: Program = Program.emptyProgram()

    fun prepareStreamUrl(url: String): String {
        return url
    }

    fun preparePrograms(programs: List<Program>): List<Program> {
        return programs
    }

}
