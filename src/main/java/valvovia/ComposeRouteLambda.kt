/*
 * One reusable four-argument composable lambda serves several screens and list items. The three
 * constructor values carry captured state, and invoke receives the scope, the back-stack entry or
 * item index, the Composer and the changed flags from Compose. Each branch casts its captured
 * values to the types it expects, so pairing a kind with the wrong arguments fails with a
 * ClassCastException. Route branches open a trace section, build a page object and call its
 * Create. List-item branches first compute dirty flags to decide whether to run or skip, then
 * remember click callbacks keyed on their inputs.
 */
package valvovia

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import gpm.tnt_premier.handheld.presentationlayer.components.pages.AuthByCodePage
import gpm.tnt_premier.handheld.presentationlayer.components.pages.HistoryPage
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.AuthByCodeFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.HistoryFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.SettingsFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.models.AuthByCodeViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.HistoryViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.SettingsViewModel
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.history.VideoViewHistory
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import kotlin.reflect.KFunction
import one.premier.features.onboardings.api.presentation.banner.BannerBigState
import one.premier.features.onboardings.impl.presentation.banner.mobile.BannerCommunication
import one.premier.features.onboardings.impl.presentation.banner.mobile.BannerCommunicationPagerState
import one.premier.features.userreactions.presentationlayer.models.UserReactionsViewModel
import one.premier.handheld.presentationlayer.compose.organisms.search.SearchResultItem
import one.premier.handheld.presentationlayer.compose.pages.notifications.NotificationsSettingsPage
import one.premier.handheld.presentationlayer.compose.pages.userreactions.rate.UserRatePage
import one.premier.handheld.presentationlayer.compose.templates.SearchListener
import one.premier.handheld.presentationlayer.fragments.userreactions.UserRateFragmentCompose

// Composable content lambda; kind selects which screen or list item is rendered.
class ComposeRouteLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Builds the history route lambda. navController and compose swap positions, so compose lands
     * in secondArg and navController in thirdArg, which is how kind 2 reads them.
     */
    constructor(
        viewModel: HistoryViewModel,
        navController: NavHostController,
        compose: HistoryFragmentCompose,
    ) : this(viewModel, compose, navController, 2)

    /**
     * p4 is the changed-flags int, and every branch returns Unit. Kind 6 and any value that no
     * branch above matches fall into the user-rate branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val model = firstArg as AuthByCodeViewModel
                val compose = secondArg as AuthByCodeFragmentCompose
                val controller = thirdArg as NavHostController
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changed = p4 as Int
                // checkParamsAndTracing decides whether the trace section opens, but the closing
                // traceEventEnd is guarded separately by isTraceInProgress. Start and end must
                // stay paired if either condition changes.
                if (ComposeChecks.checkParamsAndTracing(scope, "\$this\$composable", entry, "it")) {
                    traceEventStart(
                        1912043536, changed, -1,
                        "gpm.tnt_premier.handheld.presentationlayer.fragments.compose.AuthByCodeFragmentCompose.Content.<anonymous>.<anonymous>.<anonymous> (AuthByCodeFragmentCompose.kt:41)"
                    )
                }
                // The page object is built anew on every run of this lambda and composed with
                // changed flags 0. errorHandler.value must be an IErrorHandler or the cast throws.
                AuthByCodePage(
                    model,
                    compose.errorHandler.value as IErrorHandler,
                    controller
                ).Create(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }

            1 -> {
                val pagerState = firstArg as State<*>
                val imageConfig = secondArg as BannerBigState
                val onDeeplinkClick = thirdArg as (Any?) -> Unit
                p1 as PagerScope
                val page = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        2122924223, changed, -1,
                        "one.premier.features.onboardings.impl.presentation.banner.mobile.BannerCommunicationPager.<anonymous> (BannerCommunicationPager.kt:90)"
                    )
                }
                // getOrNull yields null when page is past the end of the banner list. For example,
                // page 3 with two banners passes a null banner on instead of throwing.
                BannerCommunication(
                    (pagerState.value as BannerCommunicationPagerState).banners.getOrNull(page),
                    imageConfig,
                    onDeeplinkClick,
                    composer,
                    BannerBigState.`$stable` shl 3
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }

            2 -> {
                // Same shape as kind 0, but the slots come from the history constructor, so
                // secondArg holds the fragment and thirdArg the controller.
                val viewModel = firstArg as HistoryViewModel
                val navController = thirdArg as NavHostController
                val compose = secondArg as HistoryFragmentCompose
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changed = p4 as Int
                if (ComposeChecks.checkParamsAndTracing(scope, "\$this\$composable", entry, "it")) {
                    traceEventStart(
                        1376011402, changed, -1,
                        "gpm.tnt_premier.handheld.presentationlayer.fragments.compose.HistoryFragmentCompose.Content.<anonymous>.<anonymous>.<anonymous> (HistoryFragmentCompose.kt:29)"
                    )
                }
                HistoryPage(
                    viewModel,
                    navController,
                    compose.navigator,
                    compose.appNavigator
                ).Create(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }

            3 -> {
                val historyItems = firstArg as LazyPagingItems<*>
                val page = secondArg as HistoryPage
                val activity = thirdArg as Activity
                p1 as LazyItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                var dirty = p4 as Int
                // Mark the index parameter as changed or unchanged when the caller left it undecided
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // The body runs unless the masked flags equal exactly 144. For example, dirty 16
                // from an unchanged index gives 16 and 0x91 = 16, so the row still composes. Flags
                // that mask to 144 skip to the group end and keep the previous output.
                if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1526273396, dirty, -1,
                            "gpm.tnt_premier.handheld.presentationlayer.components.pages.HistoryPage.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HistoryPage.kt:160)"
                        )
                    }
                    // Indexing LazyPagingItems also reports that position to paging, which can
                    // trigger loading further pages. A slot not yet loaded comes back null.
                    val pagingItem = historyItems[index] as VideoViewHistory?
                    if (pagingItem == null) {
                        // Distinct replace-group keys keep the slot layout of an empty placeholder
                        // row apart from a real row. A null item composes nothing inside its
                        // group.
                        composer.startReplaceGroup(-1607941574)
                    } else {
                        composer.startReplaceGroup(-1607941573)
                        // The click action is rebuilt when the activity, page or item instance
                        // changes, or when the index is flagged changed (32 in the 0x70 field).
                        // Otherwise the remembered action is reused, so the captured index stays
                        // current.
                        val invalid = composer.changedInstance(activity) or composer.changedInstance(page) or
                            composer.changedInstance(pagingItem) or ((dirty and 0x70) == 32)
                        var action = composer.rememberedValue()
                        if (invalid || action === Composer.Empty) {
                            // The new action captures the index with the activity, page and item,
                            // and HistoryItem receives it as its click callback.
                            val created = DeferredAction2(index, 2, activity, page, pagingItem)
                            composer.updateRememberedValue(created)
                            action = created
                        }
                        page.HistoryItem(pagingItem, action as () -> Unit, composer, 0)
                    }
                    // Closes whichever replace group was opened above, so each branch must open
                    // exactly one.
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val searchItems = firstArg as LazyPagingItems<*>
                val listener = secondArg as SearchListener
                val onItemClick = thirdArg as Function2<*, *, *>
                p1 as LazyGridItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                var dirty = p4 as Int
                // Mark the index parameter as changed or unchanged when the caller left it undecided
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1212807557, dirty, -1,
                            "one.premier.handheld.presentationlayer.compose.organisms.search.searchResultGrid.<anonymous> (SearchResultOrganism.kt:173)"
                        )
                    }
                    // A null search result leaves the grid cell empty. This path closes the trace
                    // and returns without touching the remember slot or calling SearchResultItem,
                    // unlike kind 3, which wraps both cases in replace groups.
                    val searchItem = searchItems[index] as Film?
                    if (searchItem == null) {
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        return Unit
                    }
                    // The callback depends only on onItemClick and the index and is rebuilt when
                    // either changes. ItemCallbackAdapter binds the index, so SearchResultItem
                    // gets a one-argument callback.
                    val invalid = composer.changed(onItemClick) or ((dirty and 0x70) == 32)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === Composer.Empty) {
                        callback = ItemCallbackAdapter(index, 1, onItemClick)
                        composer.updateRememberedValue(callback)
                    }
                    SearchResultItem(
                        searchItem,
                        listener,
                        callback as (Any?) -> Unit,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val viewModel = firstArg as SettingsViewModel
                val compose = secondArg as SettingsFragmentCompose
                val navController = thirdArg as NavHostController
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changed = p4 as Int
                if (ComposeChecks.checkParamsAndTracing(scope, "\$this\$composable", entry, "it")) {
                    traceEventStart(
                        427721788, changed, -1,
                        "gpm.tnt_premier.handheld.presentationlayer.fragments.compose.SettingsFragmentCompose.Content.<anonymous>.<anonymous>.<anonymous> (SettingsFragmentCompose.kt:98)"
                    )
                }
                // The two remembered callbacks take successive slots in call order, and each is
                // rebuilt only when the fragment instance changes. Their order must stay the same
                // across recompositions, or each would read the other's slot.
                val notificationsSettingsController = viewModel.notificationsSettingsController
                val profileScreenViewModel = compose.profileScreenViewModel
                val composeChanged = composer.changedInstance(compose)
                var openNotificationSettings = composer.rememberedValue()
                if (composeChanged || openNotificationSettings === Composer.Empty) {
                    openNotificationSettings = ScreenActionReference(compose, 6)
                    composer.updateRememberedValue(openNotificationSettings)
                }
                // The remembered reference is cast through KFunction to a plain no-argument
                // function before it is handed to the page.
                val openSettings = (openNotificationSettings as KFunction<*>) as () -> Unit
                val composeChanged1 = composer.changedInstance(compose)
                var notificationAccessCallback = composer.rememberedValue()
                if (composeChanged1 || notificationAccessCallback === Composer.Empty) {
                    notificationAccessCallback = NotificationsCallback(compose, 1)
                    composer.updateRememberedValue(notificationAccessCallback)
                }
                val accessCallback = notificationAccessCallback as () -> Unit
                NotificationsSettingsPage(
                    navController,
                    notificationsSettingsController,
                    openSettings,
                    profileScreenViewModel,
                    accessCallback
                ).Create(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }

            else -> {
                // Here the fragment sits in firstArg and the view model in secondArg, the reverse
                // of the other route branches.
                val compose = firstArg as UserRateFragmentCompose
                val viewModel = secondArg as UserReactionsViewModel
                val navController = thirdArg as NavHostController
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changed = p4 as Int
                if (ComposeChecks.checkParamsAndTracing(scope, "\$this\$composable", entry, "it")) {
                    traceEventStart(
                        -374188652, changed, -1,
                        "one.premier.handheld.presentationlayer.fragments.userreactions.UserRateFragmentCompose.Content.<anonymous>.<anonymous>.<anonymous> (UserRateFragmentCompose.kt:72)"
                    )
                }
                // The back action is remembered across recompositions and replaced only when the
                // fragment or view model instance changes.
                val invalid = composer.changedInstance(compose) or composer.changedInstance(viewModel)
                var action = composer.rememberedValue()
                if (invalid || action === Composer.Empty) {
                    action = DispatchingAction(16, compose, viewModel)
                    composer.updateRememberedValue(action)
                }
                // The last argument, 1, is the Compose defaults mask marking the first parameter
                // as defaulted. BackHandler therefore uses its default enabled value rather than
                // the false passed.
                BackHandler(false, action as () -> Unit, composer, 0, 1)
                // initData.value must be a String at this point or the cast throws.
                UserRatePage(
                    navController,
                    viewModel.userRateController,
                    compose.initData.value as String
                ).Create(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
        }
    }
}
