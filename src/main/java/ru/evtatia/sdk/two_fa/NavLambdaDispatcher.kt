/*
 * Uses the same caseId dispatch as the other dispatchers but without captured values, so each case
 * depends only on p1. The cases provide screen transitions, slide offsets, argument setup, pop-up
 * options, logic creation and response-to-failure mapping. Any caseId above 14 runs the last
 * failure mapping.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.PopUpToBuilder
import ru.evtatia.sdk.core_api.ProcessApiResponseBody
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.two_fa.confirmationHelp.impl.ConfirmationHelpViewModelFactory
import ru.evtatia.sdk.two_fa.exception.ProcessingRequestFailure

/**
 * Runs one of several capture-free lambdas, chosen by [caseId].
 */
class NavLambdaDispatcher(
    val caseId: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (caseId) {
            // Cases 0 to 4 return the enter, exit, pop-enter, pop-exit and size transforms, built
            // from the AnimatedContentTransitionScope.
            0 -> twoFaEnterTransition(p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
            1 -> twoFaExitTransition(p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
            2 -> twoFaPopEnterTransition(p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
            3 -> twoFaPopExitTransition(p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
            4 -> twoFaSizeTransform(p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
            // Cases 5 to 7 map an Int to a slide offset for the enter, exit and pop animations.
            5 -> enterSlideOffset(p1 as Int)
            6 -> exitSlideOffset(p1 as Int)
            7 -> popSlideOffset(p1 as Int)
            8 -> configureNavArgument(p1 as NavArgumentBuilder)
            // Cases 9 and 10 make popUpTo inclusive, so the target destination is removed as well.
            // ConfirmationHelpNavigator uses them for its graph-clearing pops.
            9 -> {
                val builder = p1 as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            10 -> {
                val builder = p1 as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            // Creates the ConfirmationHelp runtime logic from the view-model dependencies.
            11 -> ConfirmationHelpViewModelFactory.createRuntimeLogic(p1 as RuntimeViewModelDependencies)
            // Cases 12 to 15 and the fallback turn a response body into Result.failure carrying
            // its retryAfter, so that callers receive a ProcessingRequestFailure instead of a
            // value.
            12 -> {
                val body = p1 as ProcessApiResponseBody
                Result.failure<Any?>(ProcessingRequestFailure(retryAfter = body.retryAfter))
            }
            13 -> {
                val body = p1 as ProcessApiResponseBody
                Result.failure<Any?>(ProcessingRequestFailure(retryAfter = body.retryAfter))
            }
            14 -> {
                val body = p1 as ProcessApiResponseBody
                Result.failure<Any?>(ProcessingRequestFailure(retryAfter = body.retryAfter))
            }
            else -> {
                val body = p1 as ProcessApiResponseBody
                Result.failure<Any?>(ProcessingRequestFailure(retryAfter = body.retryAfter))
            }
        }
}
