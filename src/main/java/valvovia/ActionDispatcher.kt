/*
 * Implements one callback whose behaviour is fixed by the integer kind chosen at construction. The
 * call argument p1 and the two captured values, first and second, are cast to whatever types the
 * selected branch expects. The branches cover catalog filter toggles and checks, analytics
 * impressions, row placement, background and highlight drawing, paging load states, text
 * insertion, lifecycle observer registration, drag forwarding, edit command log lines, and
 * bridging a Deferred into a CompletableFuture. Nothing is kept between calls apart from the
 * captured objects, so each invocation depends only on them and on p1. Any kind without its own
 * branch falls through to the future-bridging branch.
 */
package valvovia

import android.content.Context
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.Drag2DScope
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.Draggable2DNode
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.toFloat
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.SelectedRangeInfo
import androidx.compose.material3.drawRangeBackground
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.PopupPositionProvider
import androidx.lifecycle.LifecycleOwner
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.sqlite.SQLiteConnection
import androidx.test.espresso.Espresso
import androidx.test.espresso.Root
import androidx.test.espresso.action.AdapterDataLoaderAction
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.EmbeddingInterfaceCompat
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.DependencyDao_Impl
import gpm.tnt_premier.feature.analytics.Analytics
import gpm.tnt_premier.feature.analytics.FeedSectionItem
import gpm.tnt_premier.feature.analytics.events.content.CardEventContext
import gpm.tnt_premier.feature.analytics.events.content.impessions.ContentElementShowContentEvent
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.handheld.presentationlayer.navigation.DownloadsAppScreenRouter
import gpm.tnt_premier.objects.channels.ChannelV2
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.tvlive.ItemChannelInfo
import gpm.tnt_premier.objects.uma.ChapterType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import java.util.concurrent.CompletableFuture
import one.premier.features.catalog.businesslayer.CatalogQuery
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.Option
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.showcases.DownloadShowcasesViewModel
import one.premier.features.downloads.ui_handheld.profile_downloads.utils.logger
import one.premier.features.pages.Screen
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelCardController
import one.premier.features.tvchannels.presentationlayer.stores.ChannelCardTabsStore
import one.premier.handheld.presentationlayer.components.ContentCardComponent
import one.premier.handheld.presentationlayer.compose.templates.catalog.CatalogFilterOptionsListTemplate
import one.premier.handheld.presentationlayer.compose.templates.channels.content.ChannelCardTabsTemplate
import one.premier.video.presentationlayer.adapters.holders.CollectionViewHolder
import org.hamcrest.Matcher
import ru.allevex.shared.component.ComponentStyle
import ru.allevex.shared.component2.Component2Style
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColorScheme

/**
 * Single [Function1] implementation shared by many call sites; [kind] selects which callback runs.
 */
class ActionDispatcher(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    /**
     * Builds a kind-1 dispatcher with the possibly null filter in first and the callback in
     * second, which is the order branch 1 reads them in. Swapping them would make that cast fail
     * at call time.
     */
    constructor(first: Function2<Filter, Option, Unit>, second: Filter?) : this(1, second, first)

    /**
     * Every cast happens here, at call time, so a dispatcher built with values that do not match
     * its kind is created without error and throws ClassCastException only when invoked. Most
     * branches yield Unit, but 2 and 14 yield a Boolean, 25 a String, 16 and 27 the onDispose
     * result, 17 the Espresso interaction, and 26 whatever the EmbeddingCompat call returns.
     */
    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> {
                // A null filter turns this branch into a no-op, but p1 is cast to Option before
                // that check, so a non-Option argument still throws.
                val filter = first as Filter?
                val option = p1 as Option
                if (filter != null) {
                    (second as CatalogFilterOptionsListTemplate).controller.toggleFilterOption(filter, option)
                }
                Unit
            }
            // The filter may be null here and is passed on unchanged; the callback decides what a
            // null filter means.
            1 -> {
                (second as Function2<Filter?, Option, Unit>).invoke(first as Filter?, p1 as Option)
                Unit
            }
            2 -> {
                // True only when the key in p1 is not in the excluded array and the query holds a
                // non-empty value for it that does not contain "all". With excluded ["sort"], key
                // "genre" mapped to "drama" gives true and mapped to "all" gives false, while key
                // "sort" gives false without reading the query.
                !(first as Array<out String>).contains(p1 as String) && (second as CatalogQuery).get(p1)
                    .let { !it.isNullOrEmpty() && !it.contains("all") }
            }
            // p1 is ignored; the option captured in second is the one handed to the callback on
            // every call.
            3 -> {
                (first as Function1<Option, Unit>)(second as Option)
                Unit
            }
            4 -> {
                // Sends one impression event for the list in p1. Only the COLLECTIONS context
                // carries a collection id, read from the section currently held in the state. The
                // response tag comes from that same state for every context, so both are null
                // while the state holds null.
                ContentElementShowContentEvent(
                    modelsTag = p1 as List<*>,
                    context = first as CardEventContext,
                    collectionId = when (first as CardEventContext) {
                        CardEventContext.COLLECTIONS -> (second as MutableState<FeedSectionItem?>).value?.sectionId
                        else -> null
                    },
                    currentScreen = Analytics.screenSource?.currentScreenName,
                    previousScreen = Analytics.screenSource?.prevScreenName,
                    responseModelTag = (second as MutableState<FeedSectionItem?>).value?.responseModelTag,
                ).send()
                Unit
            }
            5 -> with(p1 as Placeable.PlacementScope) {
                // x is a local copy of the ref's value, so each call starts from the same offset
                // and the ref itself is never advanced.
                var x = (first as Ref.IntRef).element
                val placeables = second as ArrayList<Placeable>

                // Lays the placeables out left to right at y 0, each starting where the previous
                // one ended. With a start of 8 and widths 10 and 20, they land at x 8 and 18.
                // placeRelative mirrors these positions in right-to-left layouts.
                placeables.forEach { placeable ->
                    placeRelative(placeable, x, 0)
                    x += placeable.width
                }
            }
            6 -> {
                with(first as ChannelCardController) {
                    // Reports the captured channel info to the store's dispatcher as available
                    // pages; p1 is not used.
                    dispatcher.handle(
                        ChannelCardTabsStore.PagesAvailable(second as ItemChannelInfo)
                    )
                }
                Unit
            }
            7 -> {
                with(second as ChannelCardTabsTemplate) {
                    // Loads the channel given as p1, together with a string resolved from the
                    // captured context on each call.
                    controller.loadChannelInfo(
                        p1 as ChannelV2,
                        (first as Context).getString(gpm.tnt_premier.R.string.valvoro_type),
                    )
                }
                Unit
            }
            8 -> {
                val slideholder = first as CollectionViewHolder
                val slide = second as ResultsItemCardgroup

                // The listener is notified only for true; false is dropped silently.
                if (p1 as Boolean) {
                    slideholder.listener.onCardImageLoaded(slide)
                }
                Unit
            }

            9 -> with(p1 as DrawScope) {
                // The when covers both styles, so every call fills the whole drawing area with the
                // tertiary solid container colour. PRIMARY gets the default shade and SECONDARY
                // the active one.
                val color = when(first as Component2Style) {
                    Component2Style.PRIMARY -> {
                        (second as SemanticColorScheme).container.solid.tertiary.default
                    }
                    Component2Style.SECONDARY -> {
                        (second as SemanticColorScheme).container.solid.tertiary.active
                    }
                }
                drawRect(color)
            }
            10 -> with(p1 as DrawScope) {
                // Same fill as branch 9, keyed on the other style enum.
                val color = when(first as ComponentStyle) {
                    ComponentStyle.PRIMARY -> (second as SemanticColorScheme).container.solid.tertiary.default
                    ComponentStyle.SECONDARY -> (second as SemanticColorScheme).container.solid.tertiary.active
                }
                drawRect(color)
            }
            11 ->{with(first as ContentCardComponent) {
                val loadStates = p1 as CombinedLoadStates
                personsGallery.apply {
                    // While a refresh is loading, the gallery shows its pending state. Any other
                    // refresh state restores the saved recycler position and then chooses between
                    // showing data and hiding the gallery.
                    when (loadStates.refresh) {
                        is LoadState.Loading -> pending()
                        else -> {restoreRecyclerState(personAdapter.state);
                            // Data is shown only when the adapter is a paging adapter with a
                            // non-empty snapshot and the film is not flagged fake. A missing film
                            // or a null flag counts as not fake, because the comparison with false
                            // is then true. Otherwise the gallery is hidden.
                            if ((recycler.adapter as? PagingDataAdapter<*, *>)?.snapshot()
                                    ?.ifEmpty { null } != null && (second as FilmEntity).film?.isFake?.not() != false
                            ) {
                                showData()
                            } else {
                                visibility = View.GONE
                            }
                        }
                    }
                }
                (((loadStates.prepend).takeIf { it is LoadState.Error } as LoadState.Error?)
                    ?: ((loadStates.append).takeIf { it is LoadState.Error } as LoadState.Error?)
                    ?: ((loadStates.refresh).takeIf { it is LoadState.Error } as LoadState.Error?))
                    ?.let {
                        // Errors are checked in the order prepend, then append, then refresh, and
                        // the first one found is shown. Showing it makes the gallery visible
                        // again, even if the refresh handling above just hid it.
                        personsGallery.visibility = View.VISIBLE
                        personsGallery.showError(it.error)
                    }
            }
                Unit
            }

            // The callback runs before the menu opens, and the menu opens at the offset passed in
            // p1.
            12 -> {
                (first as Function0<Unit>)()
                (second as ContextMenuState).status = ContextMenuState.Status.Open(p1 as Offset)
                Unit
            }

            13 -> with(p1 as ContentDrawScope) {
                // Content is drawn first so the autofill brush is painted over it. The overlay
                // appears while the highlight is on or right after an autofill.
                drawContent()
                if ((first as LegacyTextFieldState).run { autofillHighlightOn || justAutofilled }) {drawRect(second as Brush)}
            }
            14 -> with(first as CoreTextFieldSemanticsModifierNode) {
                // With an input session, the text goes through the edit pipeline as a
                // finish-composing command followed by a commit. Its cursor position of 1 places
                // the cursor right after the inserted text.
                if(!w && x) {

                    (v.inputSession).let { session ->
                        if (session != null) {
                            (TextFieldDelegate)
                                .onEditCommand(
                                    listOf(
                                        (FinishComposingTextCommand()),
                                        (
                                                CommitTextCommand(
                                                    p1 as AnnotatedString,
                                                    1
                                                )
                                                )
                                    ),
                                    v.processor,
                                    v.onValueChange,
                                    session,
                                )
                        }
                        else {
                            // Without a session, the selection is replaced directly and the cursor
                            // collapses after the inserted text. For example, text "abcd" with
                            // selection 1..3 and input "XY" becomes "aXYd" with the cursor at 3.
                            // toString keeps only the plain characters of the result.
                            val oldText = u.text
                            val start = u.selection.start
                            (v.onValueChange)(
                                TextFieldValue(
                                    text = (oldText)
                                        .replaceRange(
                                            startIndex = start,
                                            endIndex = u.selection.end,
                                            p1 as AnnotatedString
                                        )
                                        .toString(),
                                    selection = (
                                            TextRange(
                                                u.selection.start + (p1 as AnnotatedString).length
                                            )
                                            ),
                                )
                            )
                        }
                    }

                    // Reached after either path, so a handled insert reports true whether or not a
                    // session existed.
                    true
                }
                else
                    false
            }

            15 -> {
                (first as Function1<ChapterType, Unit>)(second as ChapterType)
                Unit
            }

            16 -> with(first as LifecycleOwner) {
                // The observer is removed in onDispose, so it lives exactly as long as the effect.
                // The branch returns that dispose result, which the calling effect requires.
                val newObserver = LifecycleEventDispatcher2(second as MutableState<*>, 2)
                lifecycle.addObserver(newObserver)
                (p1 as DisposableEffectScope).onDispose {
                    lifecycle.removeObserver(newObserver)
                }
            }

            17 -> {
                // Performs the adapter data loader action on the view matched inside the given
                // root and returns the resulting interaction.
                Espresso.onView(first as Matcher<View>)
                    .inRoot(second as Matcher<Root>)
                    .perform(p1 as AdapterDataLoaderAction)
            }

            18 -> with(p1 as ContentDrawScope) {
                // The range background is drawn before the content, so the day content stays on
                // top of the selection colour.
                drawRangeBackground(
                    first as SelectedRangeInfo,
                    (second as DatePickerColors).dayInSelectionRangeContainerColor
                )
                drawContent()
            }

            19 -> {
                with(first as CoroutineScope) {
                    // Starts the scroll coroutine with the float from p1 and returns without
                    // waiting; the Job is not kept and Unit is returned.
                    launch(block = MultiScrollLambda(p1 as Float, 4, second as Animatable<*, *>, null))
                }
                Unit
            }

            // Inserts the captured dependency through the DAO, using the connection passed in at
            // call time.
            20 ->  {
                (first as DependencyDao_Impl).b.insert(p1 as SQLiteConnection, second as Dependency)
                Unit
            }

            21 ->  {
                with(first as DownloadShowcasesViewModel) {
                    val screen = second as Screen.Downloads
                    val page = p1 as PageObject
                    // Only the first tab feed id is used. A missing or empty list leads to the
                    // error log and no load.
                    val tabFeedId = page.additionalParameters.tabFeedIds?.firstOrNull()
                    if (tabFeedId != null) {
                        // The id is split into order and type ids, which are logged and then
                        // passed with the page url to the showcase load. The result comes back to
                        // this view model through a kind-28 CaseDispatchFunction.
                        val (orderId, typeId) = PageObject.parseTabFeedId(tabFeedId)
                        logger.i(StringPairMessage(orderId, typeId, 18))
                        showcasesController.loadShowcases(
                            screen = screen,
                            orderId = orderId,
                            url = page.url,
                            typeId = typeId,
                            callback = CaseDispatchFunction(this, 28)
                        )
                    } else {
                        logger.e(IndexedMessage(12))
                    }
                }
                Unit
            }

            // The deferred is completed with the success flag before any toast, so a waiter
            // resumes even on failure. A later call finds it already completed, and complete then
            // has no effect.
            22 -> {
                (first as CompletableDeferred<Boolean>).complete((p1 as Result<*>).isSuccess)
                with(second as DownloadsAppScreenRouter) {

                    // Only a failed result shows the error toast.
                    if ((p1 as Result<*>).isFailure) toastManager.value.show(
                        one.premier.features.downloads.ui_handheld.settings.R.string.caption_download_settings_activity_error,
                        1,
                    )
                }
                Unit
            }

            // Forwards each 2D drag delta to the drag scope, negated when the node's O is true.
            23 ->  {
                (first as Drag2DScope).dragBy(
                    (second as Draggable2DNode).run {
                        val delta = (p1 as DragEvent.DragDelta).delta
                        if (O) -delta else delta
                    }
                )
                Unit
            }

            24 ->  {
                (first as DragScope).dragBy(
                    (second as DraggableNode).run {
                        // The delta goes through reverseIfNeeded and is then converted with
                        // toFloat(N) before being passed to dragBy.
                        reverseIfNeeded((p1 as DragEvent.DragDelta).delta).toFloat(N)
                    }
                )
                Unit
            }

            // Builds one line of an edit command log. p1 gets the " > " marker only when it is the
            // very same instance as first; otherwise three spaces keep the columns aligned. Commit
            // and composing commands report only the text length, not the text. Other known
            // commands use their own toString, and unknown ones give their class name or a
            // placeholder for anonymous classes.
            25 ->  {
                "${if (first === p1) " > " else "   "}${
                    with(second as EditProcessor) {
                        when (val editCommand = p1 as EditCommand) {
                            is CommitTextCommand ->
                                "CommitTextCommand(text.length=${editCommand.text.length}, newCursorPosition=${editCommand.newCursorPosition})"
                            is SetComposingTextCommand ->
                                "SetComposingTextCommand(text.length=${editCommand.text.length}, newCursorPosition=${editCommand.newCursorPosition})"
                            is SetComposingRegionCommand -> editCommand.toString()
                            is DeleteSurroundingTextCommand -> editCommand.toString()
                            is DeleteSurroundingTextInCodePointsCommand -> editCommand.toString()
                            is SetSelectionCommand -> editCommand.toString()
                            is FinishComposingTextCommand -> editCommand.toString()
                            is BackspaceCommand -> editCommand.toString()
                            is MoveCursorCommand -> editCommand.toString()
                            is DeleteAllCommand -> editCommand.toString()
                            else -> "Unknown EditCommand: ${editCommand::class.simpleName ?: "{anonymous EditCommand}"}"
                        }
                    }
                }"
            }

            26 ->{
                // Hands the callback, the embedding instance and the list from p1 to
                // EmbeddingCompat.d and returns its result.
                EmbeddingCompat.d(
                    first as EmbeddingInterfaceCompat.EmbeddingCallbackInterface,
                    second as EmbeddingCompat,
                    p1 as List<*>
                )
            }

            27 -> with(first as BoundsHolder) {
                // The provider is set before updatePosition so the recomputed position uses it.
                // The empty onDispose means nothing is undone when the effect leaves.
                positionProvider = second as PopupPositionProvider
                updatePosition()
                (p1 as DisposableEffectScope).onDispose {}
            }

            // tryEmit does not suspend, so the focus interaction can be sent from this plain
            // callback. Its Boolean result is not passed on; Unit is returned.
            28 -> {
                (first as MutableInteractionSource).tryEmit(second as FocusInteraction)
                Unit
            }

            else -> {
                // Used for every kind not matched above. getCompleted throws when the deferred has
                // not finished yet and rethrows its failure when it failed. Both cases end in
                // completeExceptionally, so once first is a future, it finishes completed one way
                // or the other.
                val future = first as CompletableFuture<Any?>
                try {
                    future.complete(
                        (second as Deferred<*>).getCompleted()
                    )
                } catch (error: Throwable) {
                    future.completeExceptionally(error)
                }
                Unit
            }
        }
    }
}
