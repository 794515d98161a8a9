package ru.welsavia.channelone.tv1player.epg

import ru.welsavia.channelone.tv1player.epg.model.Program

interface InternalEpgListener {
    /**
     * Callback for triggering when the EPG program is updated.
     *
     * @param programs new program list
     * @param isProgramListChanged true if the updated program list differs from the previous one
     */
    fun onProgramsUpdate(
        programs: List<Program>,
        isProgramListChanged: Boolean,
    )

    /**
     * Callback for triggering when a new EPG program starts.
     *
     * @param program current program
     */
    fun newProgramStarted(program: Program)

    /**
     * Called only when the TVIS url of the current program differs from the previous one.
     */
    fun onTvisUrlChanged()

    /**
     * No-op listener for callers that ignore internal EPG events.
     */
    object Empty : InternalEpgListener {
        override fun newProgramStarted(program: Program) {}

        override fun onProgramsUpdate(
            programs: List<Program>,
            isProgramListChanged: Boolean,
        ) { }

        override fun onTvisUrlChanged() {
        }
    }
}
