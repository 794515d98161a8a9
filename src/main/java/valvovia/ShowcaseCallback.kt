/*
 * Runs one of fourteen fixed behaviours, picked by the constructor's kind, each time the
 * two-argument function is invoked; first and second are fixed at construction, and p1 and p2
 * arrive with each call. The kinds fall into groups: saved-state encoding (0), an onboarding
 * section update (1), and Compose content bodies that run or skip depending on the composer and
 * its changed flags (2, 10, 12, 13). Others handle a loaded showcase section or a subscription
 * cancellation and push actions to a dispatcher or view model (3 to 7, 11), or fill a text context
 * menu (8, 9). Any other kind forwards all four values to an external function. The class holds
 * only its three constructor values, so calls share no state beyond them.
 */
package valvovia

import android.content.Context
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.addPlatformTextContextMenuItems
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.encodeToSavedState
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseSuccessCancelSubscriptionEvent
import gpm.tnt_premier.handheld.presentationlayer.models.ChannelsViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.objects.SportBanners
import gpm.tnt_premier.objects.SportChampionshipsResultDto
import gpm.tnt_premier.objects.SportGroupsResultDto
import gpm.tnt_premier.objects.SportMainBanners
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.GallerySection
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.subscriptions.yoocassa.CancelSubscriptionResponse
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.business.metrics.api.entity.ContinueWatchingBusinessMetricsParams
import one.premier.feature.showcases.ui.mobile.rows.banner.updateSectionList
import one.premier.features.showcases.core.presentationlayer.DisplaySection
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.actions.ShowcasesAction
import one.premier.features.showcases.core.presentationlayer.actions.SportBannerAction
import one.premier.features.showcases.core.presentationlayer.actions.ViewProgressCardsSectionAction
import one.premier.features.showcases.core.presentationlayer.sections.sportbanner.SportBannerController
import one.premier.features.showcases.core.presentationlayer.sections.sportbroadcast.SportBroadcastController
import one.premier.features.showcases.core.presentationlayer.sections.sportchampionships.SportChampionshipsController
import one.premier.features.showcases.core.presentationlayer.sections.sportgroups.SportGroupsController
import one.premier.features.showcases.core.presentationlayer.sections.viewprogresscards.ViewProgressCardsController
import one.premier.features.specialoffer.R
import one.premier.features.specialoffer.presentation.DialogStrings
import one.premier.features.specialoffer.presentation.SpecialOfferAction
import one.premier.features.specialoffer.presentation.SpecialOfferState
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.compose.pages.TvChannelsPage
import one.premier.handheld.presentationlayer.compose.pages.catalog.WatchAllCatalogResultsPage
import one.premier.handheld.presentationlayer.compose.templates.catalog.WatchAllTemplate
import one.premier.handheld.presentationlayer.fragments.catalog.WatchAllCatalogResultsFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.TvChannelsFragmentCompose
import one.premier.handheld.presentationlayer.models.specialoffer.SpecialOfferViewModel
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Two-argument callback shared by several screens; [kind] selects the behaviour,
 * [first] and [second] are the captured values.
 */
class ShowcaseCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Every branch casts its four inputs to the types it expects, and a mismatch throws
     * ClassCastException at the cast. Generic casts such as KSerializer<Any> or Function2 are
     * unchecked, though, so a wrong type argument fails only later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The kind is fixed when the instance is built, so one instance always takes the same
        // branch on every call.
        when (kind) {
            0 -> {
                // The serializer comes from first and is cast to KSerializer<Any> so that it
                // accepts p2. p1 is ignored by this kind.
                val serializer = first as KSerializer<Any>
                val configuration = second as SavedStateConfiguration
                // p2 must be non-null here, because the cast to Any throws on null. The result is
                // whatever encodeToSavedState builds from p2 with the captured configuration.
                return encodeToSavedState(serializer, p2 as Any, configuration)
            }
            1 -> {
                val section = first as DisplaySection
                val onUpdate = second as Function2<Any?, Any?, Any?>
                // p1 supplies the whole onboarding config and p2 the single element. The config's
                // element list is passed separately, next to the section's info and the captured
                // update callback.
                val config = p1 as OnboardingConfig
                val element = p2 as OnboardingConfigElement
                updateSectionList(config, config.elements, element, section.sectionInfo, onUpdate)
                return Unit
            }
            2 -> {
                val content = first as Function3<Any?, Any?, Any?, Any?>
                val data = second as SnackbarData?
                val composer = p1 as Composer
                val changed = p2 as Int
                // Only the low two bits of changed decide skipping here. For example, changed = 2
                // gives (2 and 3) = 2, so the first argument is false and the composer may skip,
                // while changed = 0 or 1 forces the body to run. Bit 0 is passed through as the
                // second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2017516783, changed, -1,
                            "androidx.compose.material.FadeInFadeOutWithScale.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SnackbarHost.kt:317)",
                        )
                    }
                    // The snackbar data from second is forced non-null, then handed to the content
                    // lambda together with the composer and a changed value of 0.
                    content.invoke(data!!, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // A skipped body still has to move the composer past its group, so the slot
                    // table stays aligned with the groups that follow.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val state = first as SpecialOfferState
                val model = second as SpecialOfferViewModel
                // p1 is the cancellation response and p2 the error. A non-null response is the
                // only test for success; the error is ignored on that path.
                val response = p1 as CancelSubscriptionResponse?
                val error = p2 as Throwable?
                if (response != null) {
                    val productName = state.productName
                    val productTitle = state.productType?.title
                    // The purchase-cancel analytics event is sent only on success, using the
                    // product name and the product type's title, which is null when there is no
                    // type.
                    PurchaseSuccessCancelSubscriptionEvent(productName, productTitle).send()
                    // All dialog texts are resolved through the view model's context, so the
                    // strings follow its current configuration.
                    val title = model.context.getString(R.string.specialoffer_cancel_success_title)
                    val close = model.context.getString(R.string.specialoffer_close)
                    val strings = DialogStrings(title = title, closeText = close)
                    // The success dialog carries a title and close text but no description.
                    model.handleIntent(SpecialOfferAction.CancelSubscriptionSuccess(strings))
                } else {
                    val title = model.context.getString(R.string.specialoffer_cancel_fail_title)
                    val description = model.context.getString(R.string.specialoffer_cancel_fail_description)
                    val close = model.context.getString(R.string.specialoffer_close)
                    val strings = DialogStrings(title = title, description = description, closeText = close)
                    // The failure dialog adds a description and passes p2 along. That error may be
                    // null when both the response and the error are null.
                    model.handleIntent(SpecialOfferAction.CancelSubscriptionFail(strings, error))
                }
                return Unit
            }
            4 -> {
                val controller = first as SportBannerController
                val info = second as GallerySectionInfo
                val section = p1 as GallerySection?
                val error = p2 as Throwable?
                if (section == null && error != null) {
                    controller.handleLoadError(error, info)
                    // After an error the banner section is both reported to the controller and
                    // removed from the showcase through a DeleteSection action.
                    controller.dispatcher.handle(ShowcasesAction.DeleteSection(info))
                } else {
                    val list = (section as SportMainBanners).list
                    // A null or empty banner list counts as nothing to show, so the section is
                    // deleted rather than displayed empty.
                    if (list != null && list.isNotEmpty()) {
                        // Focus is updated through the dispatcher before the controller receives
                        // the banner list. This fixes the order in which the two take effect.
                        controller.dispatcher.handle(SportBannerAction.UpdateSectionFocus(info, true))
                        controller.handleLoadSuccess(list)
                    } else {
                        controller.dispatcher.handle(ShowcasesAction.DeleteSection(info))
                    }
                }
                return Unit
            }
            5 -> {
                val controller = first as SportBroadcastController
                val info = second as GallerySectionInfo
                val section = p1 as GallerySection?
                controller.dispatchLoadedSection(info, section, p2 as Throwable?)
                // The safe cast returns early both for a null section and for a section of another
                // type, so only SportBanners can start the update task.
                val banners = section as? SportBanners ?: return Unit
                val list = banners.list
                if (list.isEmpty()) {
                    return Unit
                }
                // A non-empty list starts a SportBroadcastUpdateTask in the controller's own
                // coroutine scope, so the task's lifetime follows that scope.
                controller.scope.launch(block = SportBroadcastUpdateTask(controller, list, info, null))
                return Unit
            }
            6 -> {
                val controller = first as SportChampionshipsController
                val info = second as GallerySectionInfo
                val section = p1 as GallerySection?
                controller.dispatchLoadedSection(info, section, p2 as Throwable?)
                val dto = section as? SportChampionshipsResultDto ?: return Unit
                val list = dto.list
                if (list.isEmpty()) {
                    return Unit
                }
                // The championship update runs only for a non-empty SportChampionshipsResultDto,
                // and it is launched in the controller's scope.
                controller.scope.launch(block = SportChampionshipsUpdateTask(controller, list, info, null))
                return Unit
            }
            7 -> {
                val controller = first as SportGroupsController
                val info = second as GallerySectionInfo
                val section = p1 as GallerySection?
                controller.dispatchLoadedSection(info, section, p2 as Throwable?)
                val dto = section as? SportGroupsResultDto ?: return Unit
                val list = dto.list
                if (list.isEmpty()) {
                    return Unit
                }
                // The groups update starts only when the DTO's list is non-empty.
                controller.scope.launch(block = SportGroupsUpdateTask(controller, list, info, null))
                return Unit
            }
            8 -> {
                val manager = first as TextFieldSelectionManager
                val scope = second as CoroutineScope
                val menuScope = p1 as TextContextMenuBuilderScope
                val context = p2 as Context
                // Everything the platform menu helper needs is read from the selection manager:
                // whether it is editable, its transformed text and the selection.
                val editable = manager.editable
                val text = manager.transformedText?.text
                // The range stays null when there is no latest selection, so in that case no
                // selection is passed to the menu builder.
                var range: TextRange? = null
                val latestSelection = manager.latestSelection
                if (latestSelection != null) {
                    val mapping = manager.offsetMapping
                    // The selection is stored in original-text offsets but the menu works on the
                    // transformed text, so both ends are mapped. If the mapping shifted every
                    // offset by one, a selection of 2 to 5 would become 3 to 6.
                    range = TextRange(
                        mapping.originalToTransformed(latestSelection.start),
                        mapping.originalToTransformed(latestSelection.end),
                    )
                }
                // Item clicks are routed through a ContextMenuItemCallback that captures the
                // manager, the coroutine scope and the context.
                addPlatformTextContextMenuItems(
                    menuScope, context, editable, text, range,
                    manager.platformSelectionBehaviors,
                    ContextMenuItemCallback(manager, scope, context, 13),
                )
                return Unit
            }
            9 -> {
                val state = first as TextFieldSelectionState
                val scope = second as CoroutineScope
                val menuScope = p1 as TextContextMenuBuilderScope
                val context = p2 as Context
                // Unlike kind 8, no offset mapping is needed here: the visual text and its
                // selection are passed as they are, together with the state's editable flag and
                // selection behaviours.
                addPlatformTextContextMenuItems(
                    menuScope, context,
                    state.editable,
                    state.textFieldState.visualText.text,
                    state.textFieldState.visualText.selection,
                    state.platformSelectionBehaviors,
                    ContextMenuItemCallback(state, scope, context, 16),
                )
                return Unit
            }
            10 -> {
                val fragment = first as TvChannelsFragmentCompose
                // The view model holder is read once from the fragment. Its value is read again
                // for each controller below.
                val channelsViewModel = fragment.channelsViewModel
                val navController = second as NavHostController
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2095194062, changed, -1,
                            "one.premier.handheld.presentationlayer.fragments.tabs.TvChannelsFragmentCompose.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TvChannelsFragmentCompose.kt:124)",
                        )
                    }
                    // The collapsing toolbar state is obtained through the composer, so the same
                    // state is kept across recompositions of this body.
                    val toolbarState = rememberCollapsingToolbarScaffoldState(null, composer, 0, 1)
                    val channelsController = (channelsViewModel.value as ChannelsViewModel).controller
                    val showcasesController = (channelsViewModel.value as ChannelsViewModel).showcasesController
                    val onboardingsObserver = fragment.onboardingsObserver
                    // The page is told whether the fragment has a tab: tab() must return something
                    // other than null.
                    val hasTab = fragment.tab() != null
                    // The channels page gets both controllers, the navigation controller, the
                    // onboardings observer, the tab flag and the toolbar state, and is composed
                    // with a changed value of 0.
                    TvChannelsPage(
                        channelsController,
                        showcasesController,
                        navController,
                        onboardingsObserver,
                        hasTab,
                        toolbarState,
                    ).Create(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // The skip path matches kind 2: the group is closed so that no slots are
                    // misread.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val controller = first as ViewProgressCardsController
                val info = second as GallerySectionInfo
                val section = p1 as GallerySection?
                val error = p2 as Throwable?
                controller.dispatchLoadedSection(info, section, error)
                // A non-null section counts as success for the metrics, even without an error
                // check. Otherwise the error, possibly null, goes into the error parameters.
                val params = if (section != null) {
                    ContinueWatchingBusinessMetricsParams.buildSuccess()
                } else {
                    ContinueWatchingBusinessMetricsParams.buildError(error)
                }
                (controller.businessMetrics.value as BusinessMetricsFeature).sendBusinessMetrics(params)
                // Only a Cardgroup produces items. A null section or any other type stops after
                // the metrics are sent.
                val cardgroup = section as? Cardgroup ?: return Unit
                val items = ViewProgressCardsController.buildItems(cardgroup)
                // A missing hasNext is treated as false, so paging stops unless the card group
                // says there is more.
                controller.hasNext = cardgroup.hasNext ?: false
                val dispatcher = controller.dispatcher
                val success = Success(items.toImmutableList())
                // The key is derived from the built items, and the items are wrapped in a Success
                // with an immutable list before being dispatched.
                val key = ViewProgressCardsController.itemsKey(items)
                dispatcher.handle(ViewProgressCardsSectionAction.UpdateSectionItems(info, success, key, true))
                return Unit
            }
            12 -> {
                val navController = first as NavHostController
                val fragment = second as WatchAllCatalogResultsFragmentCompose
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1764316086, changed, -1,
                            "one.premier.handheld.presentationlayer.fragments.catalog.WatchAllCatalogResultsFragmentCompose.Content.<anonymous>.<anonymous> (WatchAllCatalogResultsFragmentCompose.kt:152)",
                        )
                    }
                    val watchAllController = fragment.catalogController.watchAllController
                    val filtersController = fragment.catalogController.filtersController
                    val feedbackViewModel = fragment.feedbackViewModel.value as FeedbackViewModel
                    // The remembered-value pattern reads the next slot and replaces it only when
                    // the fragment instance changed or the slot is still empty. This keeps one
                    // action callback per fragment across recompositions.
                    val fragmentChanged = composer.changedInstance(fragment)
                    var rememberedAction = composer.rememberedValue()
                    if (fragmentChanged || rememberedAction === Composer.Empty) {
                        rememberedAction = FragmentActionCallback(fragment, 1)
                        composer.updateRememberedValue(rememberedAction)
                    }
                    // The remembered value is a FragmentActionCallback built with the fragment and
                    // 1, and it is used as the page's no-argument action.
                    val onAction = rememberedAction as () -> Unit
                    val showcasesController = fragment.catalogController.showcasesController
                    val clickListener = fragment.showcasesClickListener.value as ShowcasesClickListener
                    // The second slot is read right after the first, and the same slot order must
                    // hold on every composition. A new onClick reference is stored only when the
                    // click listener instance changes.
                    val listenerChanged = composer.changedInstance(clickListener)
                    var rememberedClick = composer.rememberedValue()
                    if (listenerChanged || rememberedClick === Composer.Empty) {
                        val onClick = clickListener::onClick
                        composer.updateRememberedValue(onClick)
                        rememberedClick = onClick
                    }
                    val onItemClick = rememberedClick as (ShowcaseItem) -> Unit
                    // The page takes the navigation controller, both catalog controllers, the
                    // feedback view model, the fragment itself, the remembered action, the
                    // showcases controller and the remembered click handler.
                    WatchAllCatalogResultsPage(
                        navController,
                        watchAllController,
                        filtersController,
                        feedbackViewModel,
                        fragment,
                        onAction,
                        showcasesController,
                        onItemClick,
                    ).Create(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val page = first as WatchAllCatalogResultsPage
                val state = second as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1463930637, changed, -1,
                            "one.premier.handheld.presentationlayer.compose.pages.catalog.WatchAllCatalogResultsPage.Content.<anonymous> (WatchAllCatalogResultsPage.kt:107)",
                        )
                    }
                    // Box layout node emitted by hand around the template
                    val modifier = Modifier
                    // A Box-style measure policy with top-start alignment is looked up with
                    // propagation of minimum constraints turned off, and it is paired with an
                    // unmodified Modifier.
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The composite key hash and the current composition locals are captured
                    // before the node starts, then written into it through the update helpers
                    // below.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // Without an applier no UI node can be emitted, so invalidApplier aborts
                    // before any node work begins.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // A new node is created only while the composer is inserting. On recomposition
                    // the existing node is reused, and either way endNode must close what
                    // startReusableNode opened.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    // The measure policy and locals are applied first; then the materialized
                    // modifier is set along with the setter that ComposeNodeKeys returns for the
                    // key hash.
                    ComposeNodeUpdates.setMeasurePolicyAndLocals(nodeCompanion, composer, policy, composer, localMap)
                    updater.set(materialized, ComposeNodeKeys.setCompositeKeyHash(nodeCompanion, composer, keyHash, composer))
                    val watchAllController = page.watchAllController
                    val errorHandler = page.errorHandler.value as IErrorHandler
                    val listener = page.listener
                    val showcasesController = page.showcasesController
                    val onItemClick = page.onItemClick
                    // The template gets the page's controllers, its resolved error handler,
                    // listener and click handler, plus the state from second. It is invoked inside
                    // the node, before endNode.
                    WatchAllTemplate(watchAllController, errorHandler, listener, showcasesController, onItemClick, state)
                        .invoke(composer, 0)
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Kinds outside 0 to 13 hand first, second, p1 and p2, cast to the types shown, to
                // b_2.a and return its result unchanged.
                return ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.b_2.a(
                    first as ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.x,
                    second as RuntimeViewModel<*, *, *>,
                    p1 as LifecycleOwner,
                    p2 as Lifecycle.Event,
                )
            }
        }
    }
}
