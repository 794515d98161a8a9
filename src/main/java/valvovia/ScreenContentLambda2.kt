/*
 * Supplies a Compose lambda body that renders one of two screens, chosen by the variant fixed at
 * construction. Each secondary constructor packs its typed arguments into the same untyped fields
 * and sets the variant, and invoke casts them back. Variant 0 emits a full-width Box holding the
 * history items, then a SwipeRefresh whose content is another remembered composable lambda.
 * Variant 1 emits a TextAreaFrame whose slot wraps the inner text field. Both branches use the
 * same pattern: skip or execute, with trace start and end around the work.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import gpm.tnt_premier.handheld.presentationlayer.components.pages.HistoryPage
import one.premier.ui_core.ValidationState
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_mobile.molecules.textarea.TextAreaColors
import one.premier.ui_mobile.molecules.textarea.TextAreaFrame
import one.premier.ui_mobile.molecules.textarea.TextAreaProperties
import one.premier.ui_mobile.molecules.textarea.TextAreaTokens

/**
 * Composable body used in two places: variant 0 is the history page content under the
 * collapsing toolbar, variant 1 is the decoration around a text area's inner text field.
 */
class ScreenContentLambda2 private constructor(
    val variant: Int,
    val itemsOrFieldState: Any?,
    val pageOrFocusState: Any?,
    val configOrTokens: Any?,
    val refreshingOrColors: Any?,
    val swipeEnabledOrValidation: Any?,
    val listStateOrText: Any?,
    val extraState: State<*>,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds variant 0. refreshing lands in refreshingOrColors and listState in listStateOrText,
     * which are the fields invoke reads back for that branch.
     */
    constructor(
        items: LazyPagingItems<*>,
        page: HistoryPage,
        configuration: DeviceScreenConfiguration,
        refreshing: MutableState<Boolean>,
        swipeEnabled: MutableState<Boolean>,
        listState: LazyListState,
        extraState: MutableState<*>,
    ) : this(0, items, page, configuration, refreshing, swipeEnabled, listState, extraState)

    /**
     * Builds variant 1. The text string is stored in the field that variant 0 uses for the list
     * state.
     */
    constructor(
        fieldState: TextAreaProperties.State,
        focused: State<Boolean>,
        tokens: TextAreaTokens,
        colors: TextAreaColors,
        validation: ValidationState,
        extraState: State<*>,
        text: String,
    ) : this(1, fieldState, focused, tokens, colors, validation, text, extraState)

    /**
     * p2 is the Composer and p3 the changed flags in both branches, while p1 is read only by
     * variant 1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val items = itemsOrFieldState as LazyPagingItems<*>
                val page = pageOrFocusState as HistoryPage
                val configuration = configOrTokens as DeviceScreenConfiguration
                val refreshing = refreshingOrColors as MutableState<Boolean>
                val swipeEnabled = swipeEnabledOrValidation as MutableState<Boolean>
                val listState = listStateOrText as LazyListState
                val composer = p2 as Composer
                val changed = p3 as Int

                // The first argument is whether the masked changed bits differ from 16. For
                // example, changed = 16 gives false. When shouldExecute returns false, the else
                // branch calls skipToGroupEnd.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1463700412, changed, -1,
                            "gpm.tnt_premier.handheld.presentationlayer.components.pages.HistoryPage.Content.<anonymous> (HistoryPage.kt:124)"
                        )
                    }

                    // Box layout node filling the width
                    val modifier = Modifier.fillMaxWidth()
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The key hash, the composition locals and the materialized modifier are all
                    // read before the node starts, then applied through the updater.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val compositionLocals = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val node = ComposeUiNode.Companion
                    val constructor = node.Constructor
                    // Only a UI applier can build this node. Any other applier reaches
                    // invalidApplier.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // startReusableNode pairs with endNode below. createNode runs only while
                    // inserting; on recomposition, useNode reuses the existing node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    LayoutNodeSetup.applyPolicyAndLocals(node, updater, policy, updater, compositionLocals)
                    // applyKeyHash is evaluated as the argument of set, so it runs before the
                    // modifier is written.
                    updater.set(materialized, LayoutNodeKeys.applyKeyHash(node, updater, keyHash, updater))

                    // Main content layer
                    val tablet = configuration.isTablet
                    // Remembered slots are read by position, so these rememberedValue calls must
                    // come in the same order on every pass. On the first pass they return
                    // Composer.Empty, and the setter lambda is created and stored once.
                    var onRefreshingChange = composer.rememberedValue()
                    if (onRefreshingChange === Composer.Empty) {
                        onRefreshingChange = { value: Boolean -> refreshing.value = value }
                        composer.updateRememberedValue(onRefreshingChange)
                    }
                    var onSwipeEnabledChange = composer.rememberedValue()
                    if (onSwipeEnabledChange === Composer.Empty) {
                        onSwipeEnabledChange = { value: Boolean -> swipeEnabled.value = value }
                        composer.updateRememberedValue(onSwipeEnabledChange)
                    }
                    // HistoryItems is emitted as the Box's child. The remembered setters let the
                    // page write refreshing and swipeEnabled.
                    page.HistoryItems(
                        items,
                        tablet,
                        onRefreshingChange as (Boolean) -> Unit,
                        onSwipeEnabledChange as (Boolean) -> Unit,
                        composer,
                        LazyPagingItems.`$stable` or 0xd80
                    )
                    // endNode closes the Box here, so SwipeRefresh below is emitted as the Box's
                    // sibling, not inside it.
                    composer.endNode()

                    // Pull-to-refresh wrapper
                    val swipeState = rememberSwipeRefreshState(refreshing.value, composer, 0)
                    // refreshing.value, read just above, and swipeEnabled.value are snapshot
                    // reads, so a change to either one recomposes this body.
                    val enabled = swipeEnabled.value
                    // changedInstance runs on every pass, ahead of the condition. onRefresh is
                    // rebuilt when a different LazyPagingItems instance arrives; otherwise the
                    // stored callback is reused.
                    val itemsChanged = composer.changedInstance(items)
                    var onRefresh = composer.rememberedValue()
                    if (itemsChanged || onRefresh === Composer.Empty) {
                        onRefresh = RefreshCallback(28, items, refreshing)
                        composer.updateRememberedValue(onRefresh)
                    }
                    // The SwipeRefresh content is a remembered composable lambda over listState,
                    // items, page and extraState, so the list is composed inside the refresh
                    // wrapper.
                    SwipeRefresh(
                        swipeState,
                        onRefresh as () -> Unit,
                        null,
                        enabled,
                        Dp(0.0f),
                        null,
                        null,
                        null,
                        false,
                        rememberComposableLambda(
                            -1440862131,
                            true,
                            ComposeLambdaDispatcher(listState, items, page, extraState),
                            composer,
                            54
                        ),
                        composer,
                        0x30000000,
                        500
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipped, the Box and SwipeRefresh emitted earlier stay as they are.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any variant other than 0 takes this branch. Only the second constructor sets a
                // nonzero variant, and it sets 1.
                val fieldState = itemsOrFieldState as TextAreaProperties.State
                val focused = pageOrFocusState as State<Boolean>
                val tokens = configOrTokens as TextAreaTokens
                val colors = refreshingOrColors as TextAreaColors
                val validation = swipeEnabledOrValidation as ValidationState
                val text = listStateOrText as String
                // The inner text field is not called here; it is passed on to TextAreaSlot.
                val innerTextField = p1 as Function2<*, *, *>
                val composer = p2 as Composer
                var changed = p3 as Int

                // If the two low bits are unset, they are filled from changedInstance: 4 when
                // innerTextField differs from the last pass, 2 when it is the same. For example,
                // changed = 0 with the same lambda becomes 2, and 2 and 0x13 is 2, not 18, so the
                // first shouldExecute argument is true.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1298039892, changed, -1,
                            "one.premier.ui_mobile.molecules.textarea.TextAreaImpl.<anonymous>.<anonymous>.<anonymous> (TextArea.kt:189)"
                        )
                    }
                    // Reading focused.value makes a focus change recompose this body. The slot
                    // lambda captures fieldState, tokens, colors, extraState, text and
                    // innerTextField.
                    TextAreaFrame(
                        fieldState,
                        focused.value,
                        tokens,
                        colors,
                        validation,
                        rememberComposableLambda(
                            674205291,
                            true,
                            TextAreaSlot(fieldState, tokens, colors, extraState, text, innerTextField, 2),
                            composer,
                            54
                        ),
                        composer,
                        196608
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                // Function3 must return a value, so both branches return Unit after emitting.
                return Unit
            }
        }
    }
}
