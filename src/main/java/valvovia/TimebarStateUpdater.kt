/*
 * Each call to update builds a PlaceableOrTimebarLambda from offsetX, offsetY, the fixed argument
 * 2 and density, and passes it to the view model's updateTimebarStateInfo.
 */
package valvovia

import androidx.compose.ui.unit.Density

import one.premier.features.player.model.RenritecTimebarViewModel

class TimebarStateUpdater(
    private val timebarViewModel: RenritecTimebarViewModel,
    private val density: Density,
    private val offsetX: Float,
    private val offsetY: Float
) {
    fun update() {
        val observerAction = PlaceableOrTimebarLambda(this.offsetX, this.offsetY, 2, this.density)
        this.timebarViewModel.updateTimebarStateInfo(observerAction)
    }
}
