/*
 * Creates one composable lambda once and exposes it as the profile-edited content, cast to the
 * plain (Composer, Int) -> Unit form that callers invoke.
 */
package gpm.tnt_premier.handheld.presentationlayer.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import valvovia.ComposePreviewLambda2

object ComposableSingletonsProfileEditedDialogKt {
    private val profileEditedLambda: ComposableLambda =
        composableLambdaInstance(-142372318, false, ComposePreviewLambda2(19))

    @Suppress("UNCHECKED_CAST")
    internal val profileEditedContent: (Composer, Int) -> Unit
        get() = profileEditedLambda as (Composer, Int) -> Unit
}
