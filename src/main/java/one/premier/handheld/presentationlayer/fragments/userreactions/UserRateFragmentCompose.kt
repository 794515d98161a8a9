package one.premier.handheld.presentationlayer.fragments.userreactions

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.userreactions.UserRating
import gpm.tnt_premier.objects.userreactions.UserRatingType

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.userreactions.presentationlayer.models.UserReactionsViewModel
import one.premier.handheld.presentationlayer.fragments.AbstractComposeFragmentMobile
import one.premier.userreactions.datalayer.objects.UpdateUserRateFlowType

/**
 * Two-screen rating flow in a NavHost. The outcome goes back to the hosting activity through
 * setResult, and then the activity finishes.
 */
class UserRateFragmentCompose : AbstractComposeFragmentMobile() {

    private val initialRating: UserRating? by lazy {
        arguments?.let { BundleCompat.getSerializable(it, RATING_ITEM_ARG, UserRating::class.java) }
    }

    private val initData: FilmInitData by lazy {
        requireNotNull(arguments?.let { BundleCompat.getSerializable(it, INIT_DATA_ARG, FilmInitData::class.java) })
    }

    /**
     * Null when the key is absent, or when newInstance stored a null tvUmaId.
     */
    private val tvUmaId: Int? by lazy { arguments?.get(TV_UMA_ID) as? Int }

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        val arguments = arguments
        // Reads the arguments again rather than using the lazy initData, which would throw on a
        // missing argument. Without init data nothing is drawn.
        val initData = arguments?.let { BundleCompat.getSerializable(it, INIT_DATA_ARG, FilmInitData::class.java) }

        if (initData == null) {
            return
        }

        val navController = rememberNavController()
        val model =
            viewModel<UserReactionsViewModel>(
            )

        // Keyed on Unit, so the reaction is requested when Content enters composition, not on each
        // recomposition.
        LaunchedMainEffect(Unit) {
            model.getUserReaction(
                uma = initData.umaId,
                kpid = initData.kpId,
                tvUmaId = tvUmaId
            )
        }

        NavHost(
            navController = navController,
            startDestination = USER_RATE_ROUTE,
        ) {
            composable(USER_RATE_ROUTE) {
                val stateUserReaction by model.userReaction.collectAsStateWithLifecycle()
                // No keys, so this runs once per entry into the destination. If contentType is
                // still null at that moment, the url stays null even after the reaction arrives.
                val imageUrlState = produceState<String?>(null) {
                    this.value =
                        FpsHelper
                            .getResultOrNull()
                            ?.fps
                            ?.getImgRatingUrl(stateUserReaction?.contentType ?: return@produceState)
                }

                ComposeTheme {
                    UserRateScreen(
                        screenState =
                            rememberUserRateScreenState(
                                userReaction = stateUserReaction,
                                imageUrl = imageUrlState.value,
                            ),
                        actions =
                            rememberUserRateScreenActions(
                                openReactionSelection = {
                                    val reactionContentType = stateUserReaction?.contentType
                                    navController.navigate("reaction_selection_route/$reactionContentType")
                                },
                                trackAnalytics = {},
                                onBackPress =
                                    {
                                        requireActivity().finish()
                                    }
                            ),
                    )
                }
            }
            // The "{reactionContentType}" placeholder in REACTION_SELECTION_ROUTE must match this
            // argument name.
            composable(
                route = REACTION_SELECTION_ROUTE,
                arguments = listOf(navArgument("reactionContentType") { type = NavType.StringType })
            ) {
                val stateUserReaction by model.userReaction.collectAsStateWithLifecycle()
                val isLoading by model.userReactionAutoUpdateManager.isLoading.collectAsStateWithLifecycle()
                val currentRating by model.userReactionAutoUpdateManager.currentRating.collectAsStateWithLifecycle()
                val errorMessage by model.userReactionAutoUpdateManager.errorMessage.collectAsStateWithLifecycle()

                val imageUrlState = produceState<String?>(null) {
                    this.value =
                        FpsHelper.getResultOrNull()?.fps?.getImgRatingUrl(
                            stateUserReaction?.contentType ?: return@produceState
                        )
                }

                ComposeTheme {
                    ReactionSelectionScreen(
                        screenState =
                            rememberReactionSelectionScreenState(
                                userReaction = stateUserReaction,
                                isLoading = isLoading,
                                currentRating = currentRating,
                                errorMessage = errorMessage,
                                imageUrl = imageUrlState.value,
                            ),
                        actions =
                            rememberReactionSelectionScreenActions(
                                onBackPress = navController::popBackStack,
                                giveUserRating =
                                    { rating, contentType, numberStars ->
                                        finishWithRating(
                                            newUserRate = rating,
                                            updateUserRateFlowType =
                                                when {
                                                    // With no existing reaction, a rating is always
                                                    // created.
                                                    stateUserReaction == null -> {
                                                        UpdateUserRateFlowType.CreateUserRate(
                                                            contentType = contentType,
                                                            numberStars = numberStars,
                                                            umaId = initData.umaId,
                                                            kinopoiskId = initData.kpId,
                                                            tvUmaId = tvUmaId,
                                                        )
                                                    }

                                                    // A non-null rating also leads to a create, even
                                                    // when a reaction already exists.
                                                    rating != null -> {
                                                        UpdateUserRateFlowType.CreateUserRate(
                                                            contentType = contentType,
                                                            numberStars = numberStars,
                                                            umaId = initData.umaId,
                                                            kinopoiskId = initData.kpId,
                                                            tvUmaId = tvUmaId,
                                                        )
                                                    }

                                                    else -> {
                                                        // Only reached with an existing reaction and a null
                                                        // rating. It updates that reaction by id, and the !!
                                                        // throws if the id is null.
                                                        UpdateUserRateFlowType.UpdateUserRate(
                                                            contentType = contentType,
                                                            numberStars = numberStars,
                                                            reactionId = stateUserReaction?.id!!,
                                                            tvUmaId = tvUmaId,
                                                        )
                                                    }
                                                }
                                            )
                                    },
                                giveNotInterestedRating =
                                    { contentType ->
                                        finishWithRating(
                                            newUserRate = stateUserReaction,
                                            updateUserRateFlowType =
                                                when {
                                                    stateUserReaction == null -> {
                                                        UpdateUserRateFlowType.CreateBlackRate(
                                                            umaId = initData.umaId,
                                                            kinopoiskId = initData.kpId,
                                                            tvUmaId = tvUmaId,
                                                            contentType = contentType,
                                                        )
                                                    }

                                                    // Choosing "not interested" again on a black rate
                                                    // clears it, so the action toggles.
                                                    stateUserReaction?.type == UserRatingType.BLACK_RATE -> {
                                                        UpdateUserRateFlowType.ClearUserRate(
                                                            reactionId = stateUserReaction?.id!!,
                                                            tvUmaId = tvUmaId,
                                                            contentType = contentType,
                                                        )
                                                    }

                                                    // A star rating is replaced by creating a black
                                                    // rate. The else branch does the same for any other
                                                    // type.
                                                    stateUserReaction?.type == UserRatingType.RATING -> {
                                                        UpdateUserRateFlowType.CreateBlackRate(
                                                            umaId = initData.umaId,
                                                            kinopoiskId = initData.kpId,
                                                            tvUmaId = tvUmaId,
                                                            contentType = contentType,
                                                        )
                                                    }

                                                    else -> {
                                                        UpdateUserRateFlowType.CreateBlackRate(
                                                            umaId = initData.umaId,
                                                            kinopoiskId = initData.kpId,
                                                            tvUmaId = tvUmaId,
                                                            contentType = contentType,
                                                        )
                                                    }
                                                }
                                            )
                                    }
                            ),
                    )
                }
            }
        }
    }

    fun finishWithRating(
        newUserRate: UserRating?,
        updateUserRateFlowType: UpdateUserRateFlowType
    ) {
        // The result must be set before finish() so it reaches the caller.
        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra(NEW_USER_RATE_ARG, newUserRate)
                .putExtra(UPDATE_USER_RATE_FLOW_TYPE_ARG, updateUserRateFlowType)
        )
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

        fun newInstance(
            initialRating: UserRating?,
            initData: FilmInitData,
            imageUrl: String?,
            tvUmaId: Int?,
        ) = UserRateFragmentCompose().apply {
            // Keys must match the ones the reads use. bundleOf keeps null entries, so absent
            // optional values read back as null.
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
