/*
 * Supplies three unrelated composable bodies through one four-argument function object: the
 * constructor stores four captured values and an action, and kind picks which body invoke runs.
 * Kind 0 lays out an on-screen keyboard grid, kind 1 renders one page of a short-video pager, and
 * any other kind renders one showcase row item with visibility tracking. The four invoke arguments
 * are the scope, the item keys or index, and the caller's Composer and change flags, which are
 * handed on through invokeComposable. The captured values are cast again on every call, so kind
 * and the stored types must match when the object is built.
 */
package valvovia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.paging.compose.LazyPagingItems

import gpm.premier.component.presentationlayer.misc.onComponentVisible
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper
import gpm.tnt_premier.objects.ShortVideo

import java.util.Locale

import kotlinx.collections.immutable.ImmutableList

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.shorts.businesslayer.objects.ShortVideoEntity
import one.premier.features.shorts.businesslayer.player.Media3Player
import one.premier.features.shorts.presentationlayer.stores.ShortsStore
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState
import one.premier.handheld.presentationlayer.compose.organisms.shorts.ShortPlayerOrganism
import one.premier.handheld.presentationlayer.compose.templates.shorts.ShortsMainScreenTemplate
import one.premier.icons.editor.IconsEditor
import one.premier.icons.editor.delete
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_tv.organisms.keyboard.KeyboardProperties
import one.premier.ui_tv.organisms.keyboard.KeyboardTokens
import one.premier.ui_tv.organisms.keyboard.button.ButtonKeyboard
import one.premier.ui_tv.organisms.keyboard.button.ButtonKeyboardProperties
import one.premier.ui_tv.organisms.keyboard.helper.KeyboardKey

/**
 * The meaning of first through fourth and action depends on kind, and a mismatched pairing is only
 * found as a ClassCastException once invoke runs, not at construction.
 */
class ComposeContentLambda11(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    action: Function<*>,
    @JvmField val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Kind 0 gives it to text keys as their click handler, kind 1 passes it to ShortPlayerOrganism
     * as the impression callback, and other kinds draw each row item with it.
     */
    @JvmField
    val action: Function<*> = action

    /**
     * KeyboardTokens for kind 0, the paged short-video list for kind 1, and the row's
     * LazyListState otherwise.
     */
    @JvmField
    val first: Any? = first

    /**
     * Shift state for kind 0, the screen template for kind 1, and the row's item list otherwise.
     */
    @JvmField
    val second: Any? = second

    /**
     * Keyboard properties state for kind 0, the shorts store state for kind 1, and an optional
     * impression helper otherwise.
     */
    @JvmField
    val third: Any? = third

    /**
     * Backspace handler for kind 0, device screen configuration for kind 1, and the row section
     * state otherwise.
     */
    @JvmField
    val fourth: Any? = fourth

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // Kinds other than 0 and 1, negative ones included, all fall through to the showcase-item
        // branch, and each branch ends in Unit as the returned value.
        return when (kind) {
            0 -> {
                val state = this.first as KeyboardTokens
                val shift = this.second as State<Boolean>
                val keyboardState = this.third as KeyboardProperties.State
                val onKeyClick = this.fourth as Function0<Unit>
                val action = this.action as Function1<String, Unit>

                invokeComposable(
                    p1 as AnimatedContentScope,
                    p2 as ImmutableList<ImmutableList<KeyboardKey>>,
                    p3 as Composer,
                    p4 as Int
                ) { _, keys ->
                    Column(
                        verticalArrangement = Arrangement.spacedBy(Padding.x2),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each inner list becomes one Row of the token's fixed width and height,
                        // so three lists of ten keys give three stacked Rows of ten buttons with
                        // x2 spacing between them.
                        keys.forEach { keyRow ->
                            Row(
                                modifier = Modifier
                                    .width(state.ROW_WIDTH)
                                    .height(state.ROW_HEIGHT),
                                horizontalArrangement = Arrangement.spacedBy(Padding.x2),
                                verticalAlignment = Alignment.Top
                            ) {
                                keyRow.forEach { key ->
                                    val displayKey = if (shift.value) {
                                        // Locale.ROOT keeps upper-casing the same on every device
                                        // locale, so "i" becomes "I" even when the device uses
                                        // Turkish.
                                        key.key.uppercase(Locale.ROOT)
                                    } else {
                                        key.key
                                    }
                                    // Matching uses the raw key, so the special names still match
                                    // while shift is on, and displayKey is used only by text
                                    // buttons.
                                    when (key.key) {
                                        "blank" -> {
                                            // Blank keys take weight 1 and share the row's
                                            // leftover width; they get no click handler.
                                            ButtonKeyboard(
                                                keyboardState,
                                                ButtonKeyboardProperties.Type.BLANK,
                                                Modifier.weight(1f)
                                            )
                                        }

                                        "backspace" -> {
                                            // Backspace shows the delete icon and calls the
                                            // captured no-argument handler instead of action.
                                            ButtonKeyboard(
                                                keyboardState,
                                                ButtonKeyboardProperties.Type.ICON,
                                                icon = IconsEditor.delete,
                                                onClick = { onKeyClick() }
                                            )
                                        }

                                        else -> {
                                            ButtonKeyboard(
                                                keyboardState,
                                                ButtonKeyboardProperties.Type.TEXT,
                                                text = displayKey,
                                                onClick = action
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                Unit
            }

            1 -> {
                val streams = this.first as LazyPagingItems<ShortVideo>
                val template = this.second as ShortsMainScreenTemplate
                val store = this.third as ShortsStore.State
                val configuration = this.fourth as DeviceScreenConfiguration
                val impression = this.action as Function1<Any?, Unit>

                // nextStream is the following item when one exists: with itemCount 5, index 3
                // reads item 4, while index 4 gets null. Reading it through LazyPagingItems also
                // counts as an item access, which can prompt the next page to load.
                invokeComposable(p1 as PagerScope, p2 as Int, p3 as Composer, p4 as Int) { _, index ->
                    val nextStream = if (streams.itemCount > index + 1) {
                        streams[index + 1]
                    } else null

                    // Looked up once per page index and kept across recompositions; a player that
                    // is not a Media3Player becomes null.
                    val player = remember(index) {
                        template.players[index] as? Media3Player
                    }
                    // The item is re-read on every composition, so loaded or refreshed data is
                    // used.
                    val stream = streams[index]

                    // A new entity state is made only when stream changes by equality, so
                    // recompositions with an equal item keep the existing state.
                    val state = remember(stream) {
                        mutableStateOf(ShortVideoEntity(stream, index))
                    }

                    // The effect is keyed on stream, and its coroutine object is remembered per
                    // stream and template.
                    LaunchedMainEffect(
                        stream,
                        remember(stream, template) { FavoritesPreloadCoroutine(stream, template, null) }
                    )

                    // Each callback built here is wrapped in remember keyed on the values it
                    // captures, so the player organism gets the same instances across
                    // recompositions until one of those values changes.
                    ShortPlayerOrganism(
                        configuration,
                        Modifier,
                        remember(store, stream) { DispatchFunction03(17, store, stream) },
                        store.muted,
                        state.value,
                        remember(streams) { PagingItemsAction(streams, 8) },
                        player,
                        template.errorHandler,
                        remember(streams, store) { DispatchFunction03(14, streams, store) },
                        remember(template, store) { DispatchFunction03(15, template, store) },
                        template.controller::favoriteClicked,
                        template.controller::playerCatchError,
                        remember(store, streams, template, player) {
                            LambdaDispatcher10(16, store, streams, template, player)
                        },
                        nextStream,
                        impression
                    )
                }

                Unit
            }

            else -> {
                val itemsState = this.first as LazyListState
                val items = this.second as ImmutableList<ShowcaseItem>
                val impressionHelper = this.third as IImpressionHelper?
                val section = this.fourth as RowSectionState
                val content =
                    this.action as @Composable (ShowcaseItem, Int, Boolean) -> Unit

                // isFirstPlaced starts false for each item slot and goes both to the coroutine
                // and, as the third argument, to the item content.
                invokeComposable(p1 as LazyItemScope, p2 as Int, p3 as Composer, p4 as Int) { _, index ->
                    val isFirstPlaced = remember { mutableStateOf(false) }
                    // Reading firstVisibleItemIndex during composition makes this item recompose
                    // whenever the list's first visible index changes, and that value keys the
                    // effect below.
                    val currentVisible = itemsState.firstVisibleItemIndex
                    LaunchedMainEffect(
                        currentVisible,
                        remember(index, itemsState) {
                            // The coroutine object is remembered per index and list state, while
                            // the effect itself is keyed on currentVisible.
                            ClipboardPasteCoroutine(index, itemsState, isFirstPlaced, null)
                        }
                    )

                    // index must lie within items; an index past the end throws
                    // IndexOutOfBoundsException.
                    val item = items[index]
                    val cardItem = item.item

                    // Tracking is attached only when both the helper and the item's card exist;
                    // otherwise the plain Modifier leaves the item untracked.
                    val modifier = if (impressionHelper != null && cardItem != null) {
                        Modifier.onComponentVisible(
                            CardImpressionData(cardItem, index),
                            remember(section, impressionHelper) {
                                LambdaDispatcher2(12, section, impressionHelper)
                            },
                            0.95f
                        )
                    } else {
                        Modifier
                    }

                    Box(
                        modifier = modifier.semantics(properties = remember(index) {
                            // The semantics block is remembered per index, so it is rebuilt only
                            // when the index changes.
                            IndexSemanticsLambda(index, 19)
                        }),
                        contentAlignment = Alignment.TopStart,
                        content = {
                            content(
                                item,
                                index,
                                isFirstPlaced.value
                            )
                        }
                    )
                }

                Unit
            }
        }
    }
}

/** Runs a composable lambda with the composer and change flags handed over by the caller. */
@Suppress("UNCHECKED_CAST")
private fun <A, B> invokeComposable(
    first: A,
    second: B,
    composer: Composer,
    changed: Int,
    content: @Composable (A, B) -> Unit
) {
    (content as Function4<A, B, Composer, Int, Unit>).invoke(first, second, composer, changed)
}
