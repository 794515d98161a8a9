/*
 * Builds a rating screen from the Bundle written by newInstance: Content reads the film data, gets
 * a UserReactionsViewModel, runs UserRateLambda once and shows UserRatePage as the NavHost start
 * route. System back and the page's back route both read the current rating and flow type from the
 * model's userRateController and pass them to finishWithRating. Without film data in the
 * arguments, nothing is composed.
 */
package one.premier.handheld.presentationlayer.fragments.userreactions

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.userreactions.UserRating

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.base.composekit.presentationlayer.AbstractPage
import one.premier.features.userreactions.presentationlayer.models.UserReactionsViewModel
import one.premier.handheld.presentationlayer.compose.pages.userreactions.rate.UserRatePage
import one.premier.handheld.presentationlayer.fragments.AbstractComposeFragmentMobile
import one.premier.userreactions.datalayer.objects.UpdateUserRateFlowType

import valvovia.UserRateLambda

/**
 * Rating page in a NavHost, closed through its back route. The outcome goes back to the hosting activity through
 * setResult, and then the activity finishes.
 */
class UserRateFragmentCompose : AbstractComposeFragmentMobile() {

    /**
     * Null when there are no arguments or no rating under RATING_ITEM_ARG.
     */
    internal val initialRating: UserRating? by lazy {
        arguments?.let { BundleCompat.getSerializable(it, RATING_ITEM_ARG, UserRating::class.java) }
    }

    /**
     * Unlike Content, which just returns, this throws IllegalArgumentException on first access if
     * the film data is missing.
     */
    private val initData: FilmInitData by lazy {
        requireNotNull(arguments?.let { BundleCompat.getSerializable(it, INIT_DATA_ARG, FilmInitData::class.java) })
    }

    /**
     * The safe cast gives null when no id was passed, because newInstance stores a null Int under
     * this key.
     */
    internal val tvUmaId: Int? by lazy { arguments?.get(TV_UMA_ID) as? Int }

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        val arguments = arguments
        val initData = arguments?.let { BundleCompat.getSerializable(it, INIT_DATA_ARG, FilmInitData::class.java) }

        // Without film data no model, effect or navigation is set up, so the screen stays empty.
        if (initData == null) {
            return
        }

        // Remembered, so recomposition keeps the same controller and back stack.
        val navController = rememberNavController()
        // Taken from the nearest ViewModelStoreOwner, so each recomposition gets the same model
        // instance.
        val model =
            viewModel<UserReactionsViewModel>(
            )

        // Keyed on Unit, so the rating is requested when Content enters composition, not on each
        // recomposition.
        LaunchedMainEffect(Unit) {
            UserRateLambda(this@UserRateFragmentCompose, model, initData)()
        }

        NavHost(
            navController = navController,
            startDestination = USER_RATE_ROUTE,
        ) {
            composable(USER_RATE_ROUTE) {
                // System back hands the current rating and flow type back to the caller.
                BackHandler {
                    finishWithRating(
                        model.userRateController.currentValue.currentRating,
                        model.userRateController.currentValue.flowType
                    )
                }
                // The image URL may be null, since newInstance accepts a null imageUrl.
                UserRatePage(
                    navController,
                    model.userRateController,
                    arguments?.getString(IMAGE_URL_ARG)
                ).Create()
            }
            // The page's back navigates here; the screen closes with the current result.
            composable(AbstractPage.BACK_TAG) {
                // This runs as the destination is composed, so reaching this route ends the
                // activity at once.
                finishWithRating(
                    model.userRateController.currentValue.currentRating,
                    model.userRateController.currentValue.flowType
                )
            }
        }
    }

    /**
     * RESULT_OK is reported even when both values are null; the caller reads them back under
     * NEW_USER_RATE_ARG and UPDATE_USER_RATE_FLOW_TYPE_ARG. requireActivity throws
     * IllegalStateException if the fragment is not attached.
     */
    fun finishWithRating(
        newUserRate: UserRating?,
        updateUserRateFlowType: UpdateUserRateFlowType?
    ) {
        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra(NEW_USER_RATE_ARG, newUserRate)
                .putExtra(UPDATE_USER_RATE_FLOW_TYPE_ARG, updateUserRateFlowType)
        )
        // setResult comes before finish so the result is delivered when the activity closes.
        requireActivity().finish()
    }

    companion object {
        const val TAG = "SetRateFragmentCompose"

        private const val INIT_DATA_ARG = "INIT_DATA_ARG"
        private const val IMAGE_URL_ARG = "IMAGE_URL_ARG"
        private const val TV_UMA_ID = "TV_UMA_ID"
        private const val RATING_ITEM_ARG = "RATING_ITEM_ARG"
        private const val NEW_USER_RATE_ARG = "NEW_USER_RATE_ARG"
        private const val UPDATE_USER_RATE_FLOW_TYPE_ARG = "UPDATE_USER_RATE_FLOW_TYPE_ARG"

        private const val USER_RATE_ROUTE = "user_rate_route"
        private const val REACTION_SELECTION_ROUTE = "reaction_selection_route/{reactionContentType}"

        /**
         * All four values go into one Bundle, and the fragment reads them back by the same keys.
         * The rating and film data are read with getSerializable.
         */
        fun newInstance(
            initialRating: UserRating?,
            initData: FilmInitData,
            imageUrl: String?,
            tvUmaId: Int?,
        ) = UserRateFragmentCompose().apply {
            arguments =
                bundleOf(
                    RATING_ITEM_ARG to initialRating,
                    INIT_DATA_ARG to initData,
                    IMAGE_URL_ARG to imageUrl,
                    TV_UMA_ID to tvUmaId
                )
        }
    }
}
