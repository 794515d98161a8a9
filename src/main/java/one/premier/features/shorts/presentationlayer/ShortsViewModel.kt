/*
 * Lets a screen load shorts through a controller bound to a coroutine scope that this view model
 * creates and cancels when cleared.
 */
package one.premier.features.shorts.presentationlayer

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import one.premier.features.shorts.presentationlayer.controllers.ShortsController

class ShortsViewModel : ViewModel() {

    private val scope: CoroutineScope = CoroutineScope(Job())
    val shortsController = ShortsController.init(scope)

    fun loadShorts(videoId: String?) {
        shortsController.load(videoId)
    }

    override fun onCleared() {
        // Cancelling first stops any coroutine still running in this scope before the view model
        // is torn down.
        scope.cancel()
        super.onCleared()
    }
}
