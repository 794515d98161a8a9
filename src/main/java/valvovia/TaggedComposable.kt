/*
 * Packs six untyped captured values and a kind tag into one two-argument function, and on each
 * call casts the values back to the types the chosen branch expects. Kinds 0, 1, 2, 4 and every
 * other non-3 value treat the two arguments as a Compose composer and a change-flag int and pass
 * them to runContent, which calls a composable lambda directly with them. Kind 3 instead treats
 * the first argument as a directory path during a recursive copy and returns a FileVisitResult.
 * The secondary constructors reorder their parameters into the slots, so the casts in invoke must
 * match the slot order, not the constructor argument order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material.DropdownMenuContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.util.ArrayList
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.ProfileDownloadsScreenCallbacks
import one.premier.features.onboardings.api.domain.IOnboardingListener
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.compositionlocals.localOnboardingListener
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.molecules.cellcontent.CellContentTextError
import one.premier.ui_mobile.molecules.cellcontent.CellContentTextSecondary
import one.premier.ui_mobile.molecules.cellcontent.CellContentTitle
import one.premier.ui_mobile.molecules.cellcontent.CellContentTokens
import one.premier.ui_mobile.molecules.progressbar.ProgressBar
import one.premier.ui_mobile.molecules.progressbar.ProgressBarProperties
import one.premier.ui_mobile.organisms.actionsheet.ActionSheet
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetList
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetProperties
import one.premier.ui_mobile.organisms.benefitcard.BenefitCard
import one.premier.ui_mobile.organisms.benefitcard.BenefitCardProperties

/**
 * Two-argument function whose behaviour is chosen by [kind]; every kind except 3
 * is composable content invoked with a composer and its change flags.
 */
class TaggedComposable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * Builds kind 0, moving the last ImageSource into slot third and shifting the three strings
     * into slots fourth to sixth: a call (s, icon, "T", "D", "E", accent) stores accent in third,
     * "T" in fourth and "E" in sixth, which is the order the kind 0 branch reads them.
     */
    constructor(
        first: BenefitCardProperties.State,
        second: ImageSource,
        third: String,
        fourth: String,
        fifth: String,
        sixth: ImageSource
    ) : this(first, second, sixth, third, fourth, fifth, 0)

    /**
     * Builds kind 1: the progress State goes into slot second, the retry callback into third, and
     * the three strings into fourth to sixth, so the title is always non-null while description
     * and error may be null.
     */
    constructor(
        first: CellContentTokens,
        second: String,
        third: String?,
        fourth: String?,
        fifth: State<*>,
        sixth: () -> Unit
    ) : this(first, fifth, sixth, second, third, fourth, 1)

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val semantics = first as BenefitCardProperties.State
            val icon = second as ImageSource
            val accent = third as ImageSource
            val title = fourth as String
            val description = fifth as String
            val errorMessage = sixth as String
            // Every composable branch needs p1 to be the Composer and p2 the change-flag Int;
            // runContent casts both and throws otherwise.
            runContent(p1, p2) {
                // The accent image from slot third is passed last, after the three strings,
                // matching BenefitCard's parameter order here.
                BenefitCard(Modifier, semantics, icon, title, description, errorMessage, accent)
            }
        }

        1 -> {
            val tokens = first as CellContentTokens
            val progress = second as State<Float>
            val onRetry = third as () -> Unit
            val title = fourth as String
            val description = fifth as String?
            val errorMessage = sixth as String?
            runContent(p1, p2) {
                // Filling the height with SpaceBetween pushes the title group to the top and the
                // error and progress group to the bottom of the cell.
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(tokens.VERTICAL_SPACE_IN_TEXT_COLUMN),
                        horizontalAlignment = Alignment.Start
                    ) {
                        CellContentTitle(title)
                        // A null description is simply left out, so spacing only appears between
                        // the items that are present.
                        if (description != null) {
                            CellContentTextSecondary(description)
                        }
                    }
                    Column(
                        verticalArrangement = Arrangement.spacedBy(tokens.VERTICAL_SPACE_IN_TEXT_COLUMN),
                        horizontalAlignment = Alignment.Start
                    ) {
                        if (errorMessage != null) {
                            CellContentTextError(errorMessage)
                        }
                        // The progress bar is always shown, even without an error, and gets the
                        // live progress State plus the retry callback.
                        ProgressBar(ProgressBarProperties.Type.Viewing(progress, onRetry))
                    }
                }
            }
        }

        2 -> {
            val expandedStates = first as MutableTransitionState<Boolean>
            val transformOrigin = second as MutableState<TransformOrigin>
            val scrollState = third as ScrollState
            val menuBoxScope = fourth as ExposedDropdownMenuBoxScope
            val modifier = fifth as Modifier
            val content = sixth as @Composable ColumnScope.() -> Unit
            runContent(p1, p2) {
                DropdownMenuContent(
                    expandedStates,
                    transformOrigin,
                    scrollState,
                    with(menuBoxScope) { modifier.exposedDropdownSize() },
                    content
                )
            }
        }

        // Not composable: p2 is ignored, and the shared directories list is mutated in place, so
        // the caller sees each accepted directory appended.
        3 -> {
            val directories = first as ArrayList<Path>
            val onError = second as Function3<*, *, *, *>
            val source = third as Path
            val target = fourth as Path
            val normalizedTarget = fifth as Path
            val copyAction = sixth as Function3<*, *, *, *>
            val directory = p1 as Path
            // All captured values plus the visited directory are forwarded, and copyEntry's result
            // is returned unchanged to the file walker.
            val result = RecursiveCopy.copyEntry(
                directories, onError, source, target, normalizedTarget, copyAction, directory
            )
            // Only directories that are entered are remembered for the post-visit step
            if (result == FileVisitResult.CONTINUE) {
                directories.add(directory)
            }
            result
        }

        // Provides the captured listener through localOnboardingListener to the nested content,
        // which receives the remaining five values; rememberComposableLambda keeps that lambda
        // across recompositions at this call site.
        4 -> {
            val listener = first as IOnboardingListener
            val isDialogDisplayed = second as State<*>
            val displayTutorial = third as State<*>
            val callbacks = fourth as ProfileDownloadsScreenCallbacks
            val controller = fifth as ShowcasesController
            val uiState = sixth as State<*>
            runContent(p1, p2) {
                CompositionLocalProvider(
                    localOnboardingListener provides listener,
                    content = rememberComposableLambda(
                        -1083925216,
                        true,
                        ComposableContent(isDialogDisplayed, displayTutorial, callbacks, controller, uiState, 7)
                    ) as @Composable () -> Unit
                )
            }
        }

        else -> {
            // Reached for any kind other than 0 to 4, including negative values.
            val interactionSource = first as MutableInteractionSource
            val onDismiss = second as () -> Unit
            val anchor = third as TailAnchor
            val radioButtons = fourth as ActionSheetList.RadioButtons
            val containerSize = fifth as MutableState<*>
            val sheetSize = sixth as MutableState<*>
            runContent(p1, p2) {
                val modifier = Modifier.fillMaxSize()
                // remember without keys keeps the first handler created here, so later changes to
                // containerSize in the slot are not picked up.
                val onContainerSized = remember { SizeChangedHandler(containerSize, 8) }
                // A full-size clickable area with no indication, emitted before the sheet, calls
                // onDismiss on a tap and reports its measured size through the handler.
                Box(
                    modifier
                        .onSizeChanged(onContainerSized as (IntSize) -> Unit)
                        .clickable(interactionSource = interactionSource, indication = null, onClick = onDismiss)
                )
                // Keyed on anchor, so the offset provider is rebuilt only when a different anchor
                // is passed in.
                val anchorOffset = remember(anchor) { OffsetProvider(anchor, 27) }
                // The lambda form of offset is evaluated during placement with the current
                // Density, so it works in pixels without recomposing.
                val sheetModifier = Modifier.offset(anchorOffset as Density.() -> IntOffset)
                val onSheetSized = remember { SizeChangedHandler(sheetSize, 9) }
                // The sheet is shown as a context sheet listing the radio buttons, with its tail
                // built from the anchor's primary and secondary values and null as the third tail
                // argument.
                ActionSheet(
                    ActionSheetProperties.State.Context(
                        radioButtons,
                        ActionSheetProperties.ContextTail(anchor.primary, anchor.secondary, null)
                    ),
                    sheetModifier.onSizeChanged(onSheetSized as (IntSize) -> Unit),
                    onDismiss
                )
            }
        }
    }

    /** Runs [content] with the composer and change flags this function was invoked with. */
    @Suppress("UNCHECKED_CAST")
    private fun runContent(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }
}
