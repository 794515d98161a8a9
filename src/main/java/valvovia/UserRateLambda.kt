/*
 * Reports that the rating screen for filmData was shown. It reads tvUmaId and initialRating from
 * the fragment, then dispatches a content-card action and a rate-screen action to separate
 * controllers.
 */
package valvovia

import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.userreactions.UserRating

import one.premier.features.userreactions.presentationlayer.controllers.UserRateAction
import one.premier.features.userreactions.presentationlayer.controllers.UserReactionsAction
import one.premier.features.userreactions.presentationlayer.models.UserReactionsViewModel
import one.premier.handheld.presentationlayer.fragments.userreactions.UserRateFragmentCompose

class UserRateLambda(private val compose: UserRateFragmentCompose, private val viewModel: UserReactionsViewModel, private val filmData: FilmInitData) {

    operator fun invoke() {
        compose.run {
            // Nothing is dispatched when tvUmaId is null.
            tvUmaId?.toInt()?.let {
                // The rate action gets the text of the converted Int, not tvUmaId itself.
                val tvId = it.toString()
                val initialRating: UserRating? = initialRating
                // The content-card action is always dispatched first, and both actions share the
                // same Int id.
                viewModel.userReactionsController.dispatch(UserReactionsAction.ContentCardShowed(it))
                viewModel.userRateController.dispatch(UserRateAction.UserRateScreenShowed(filmData, tvId, initialRating))
            }
        }
    }
}
