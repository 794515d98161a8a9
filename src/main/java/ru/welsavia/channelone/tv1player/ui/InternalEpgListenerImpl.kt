/*
 * Reacts to EPG events for the player view model: a new program, a refreshed program list and a
 * changed Tvis URL. The shown program is updated only in live mode. When VOD is enabled, the VOD
 * program queue is rebuilt and emitted in a launched coroutine. Client listeners get the mapped
 * program list on the main dispatcher, and only when the list changed.
 */
package ru.welsavia.channelone.tv1player.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import valvovia.UpdateProgramsEmitter
import valvovia.UpdateProgramsEmitter2

import ru.welsavia.channelone.tv1player.epg.InternalEpgListener
import ru.welsavia.channelone.tv1player.epg.model.Program

class InternalEpgListenerImpl(
    private val viewModel: ValvoroTVPlayerViewModel,
) : InternalEpgListener {
    override fun newProgramStarted(program: Program) {
        if (viewModel.contentModeManager.getCurrentMode() is ContentMode.Live) {
            // While paused, the shown program stays as it is, but the new program's details are
            // still loaded.
            if (viewModel.player?.state != VideoPlayer.State.PAUSED) {
                viewModel.mutableProgram.value = program
            }
            viewModel.loadProgramDetails(program, false)
        }
        if (viewModel.playerConfiguration.isVodEnabled) {
            viewModel.programQueue = viewModel.getVodPrograms()
            viewModel.scope.launch {
                UpdateProgramsEmitter(viewModel)(this)
            }
        }
    }

    override fun onProgramsUpdate(
        programs: List<Program>,
        isProgramListChanged: Boolean,
    ) {
        if (viewModel.playerConfiguration.isVodEnabled) {
            viewModel.programQueue = viewModel.getVodPrograms()
            viewModel.scope.launch {
                UpdateProgramsEmitter2(viewModel).emit()
            }
        }
        // The current program comes from the EPG provider, not from the passed list; a null
        // provider or current program skips this step.
        viewModel.epgProvider?.currentProgram?.let { program ->
            if (viewModel.contentModeManager
                    .getCurrentMode() == ContentMode.Live
            ) {
                viewModel.mutableProgram.value = program
            }
        }

        if (isProgramListChanged) {
            viewModel.scope.launch(Dispatchers.Main) {
                viewModel.listeners.epgListener.onProgramsFetch(programs.map { it.toClientProgram() })
            }
        }
    }

    override fun onTvisUrlChanged() {
        viewModel.player?.let { playerNonNull ->
            val currentState: VideoPlayer.State = playerNonNull.state
            // With no player, or one in the NULL or STOPPED state, the Tvis service is not
            // started.
            if (currentState == VideoPlayer.State.NULL ||
                currentState == VideoPlayer.State.STOPPED
            ) {
                return
            }
            playerNonNull.startTvisServiceIfNeed()
        }
    }
}
