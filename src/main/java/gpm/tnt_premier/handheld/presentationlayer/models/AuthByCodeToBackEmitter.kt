/*
 * Pushes AuthByCodeEvent.ToBack into the view model's events, suspending while emit does.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

internal class AuthByCodeToBackEmitter(
    private val viewModel: AuthByCodeViewModel,
) {

    suspend fun emitToBack() {
        viewModel.events.emit(AuthByCodeEvent.ToBack)
    }
}
