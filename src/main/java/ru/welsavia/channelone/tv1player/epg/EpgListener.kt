/*
 * Receives program-guide events as client programs: each newly started program and each fetched
 * list. Empty ignores both.
 */
package ru.welsavia.channelone.tv1player.epg

import ru.welsavia.channelone.tv1player.epg.model.ClientProgram

interface EpgListener {
    fun newProgramStarted(program: ClientProgram)

    fun onProgramsFetch(programs: List<ClientProgram>)

    object Empty : EpgListener {
        override fun newProgramStarted(program: ClientProgram) {}

        override fun onProgramsFetch(programs: List<ClientProgram>) {}
    }
}
