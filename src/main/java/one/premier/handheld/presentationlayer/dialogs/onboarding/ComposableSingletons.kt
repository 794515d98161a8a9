/*
 * Holds three composable lambdas as singleton fields, so each is created once and the same
 * instance is reused wherever it is read.
 */
package one.premier.handheld.presentationlayer.dialogs.onboarding

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import valvovia.ComposePreviewLambda2

@Suppress("ktlint")
object ComposableSingletons {
    object OnboardingFullscreenDialogResourceContentKt {
        /**
         * Each field has its own fixed key and its own integer for ComposePreviewLambda2; false
         * passes the lambda as untracked.
         */
        val firstLambda: ComposableLambda = composableLambdaInstance(
            -49545543, false,
            ComposePreviewLambda2(8),
        )

        val secondLambda: ComposableLambda = composableLambdaInstance(
            1835895154, false,
            ComposePreviewLambda2(9),
        )

        val thirdLambda: ComposableLambda = composableLambdaInstance(
            1111672304, false,
            ComposePreviewLambda2(10),
        )
    }
}
