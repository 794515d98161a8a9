/*
 * Holds three reaction controllers that share one background coroutine scope, and turns the
 * listener callbacks into controller actions. The rate controller and the reactions controller are
 * both built with this view model as a constructor argument. A dislike change is dispatched to the
 * reactions controller, and a not-interesting change, with its age restriction, goes to the rate
 * controller.
 */
package one.premier.features.userreactions.presentationlayer.models

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import one.premier.features.userreactions.presentationlayer.controllers.UserRateAction
import one.premier.features.userreactions.presentationlayer.controllers.UserRateButtonController
import one.premier.features.userreactions.presentationlayer.controllers.UserRateController
import one.premier.features.userreactions.presentationlayer.controllers.UserReactionsAction
import one.premier.features.userreactions.presentationlayer.controllers.UserReactionsController
import one.premier.features.userreactions.presentationlayer.listeners.UserReactionsListener

class UserReactionsViewModel: ViewModel(), UserReactionsListener {
    /**
     * The scope is created here rather than taken from the ViewModel, so nothing cancels it except
     * onCleared below.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    val userRateButtonController = UserRateButtonController(scope)
    val userRateController = UserRateController(scope, this)
    val userReactionsController = UserReactionsController(scope, this)

    public override fun onCleared() {
        super.onCleared()
        // All three controllers received this scope, so cancelling it stops whatever work they
        // still have running in it.
        scope.cancel()
    }

    override fun onDislikeChanged(isDislike: Boolean) {
        userReactionsController.dispatch(UserReactionsAction.DislikeChanged(isDislike))
    }

    override fun onNotInterestingChanged(isNotInteresting: Boolean, contentAgeRestriction: String?) {
        userRateController.dispatch(UserRateAction.NotInterestingChanged(isNotInteresting, contentAgeRestriction))
    }
}
