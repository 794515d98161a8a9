/*
 * Picks and renders the composable row for one showcase section by its ItemType, and for some
 * types also by style, objectId or extraType. Each row gets its state by casting item.sectionState
 * to the class its branch expects. Most rows also get a ShowcaseRowSectionListener bound to the
 * matching sub-controller of ShowcasesController and to the caller's click lambdas. The banner
 * branches keep the current page in remembered state and call notifyBannerCommunicationShown when
 * the block is reported visible. That call tells the onboarding listener only about pages not yet
 * in the banner's shownPages. LoadRowSectionEffect stands apart and reloads a row section on each
 * resume.
 */
package one.premier.feature.showcases.ui.mobile

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import gpm.premier.component.presentationlayer.getOrNull
import gpm.premier.component.presentationlayer.misc.onComponentVisible
import one.premier.base.composekit.presentationlayer.utils.VisibilityTracker
import one.premier.uikit.openBrowser
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ItemType

import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener
import one.premier.feature.showcases.ui.mobile.rows.banner.ShowcaseBannerBlock
import one.premier.feature.showcases.ui.mobile.rows.banner.ShowcaseBannerSmallBlock
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ShowcasesCardGroupBigPortraitRow
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ShowcasesCardGroupRow
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ShowcasesTopCardsRow
import one.premier.feature.showcases.ui.mobile.rows.channel.ShowcasesChannelRow
import one.premier.feature.showcases.ui.mobile.rows.collections.ShowcaseCollectionsRow
import one.premier.feature.showcases.ui.mobile.rows.disclaimer.ShowcasesDisclaimerLocalText
import one.premier.feature.showcases.ui.mobile.rows.promo.PromoBigSquareRow
import one.premier.feature.showcases.ui.mobile.rows.sportbanner.SportBannerRow
import one.premier.feature.showcases.ui.mobile.rows.sportchampionships.ShowcasesSportChampionshipsCardsRow
import one.premier.feature.showcases.ui.mobile.rows.sportgroups.ShowcasesSportGroupsCardsRow
import one.premier.feature.showcases.ui.mobile.rows.sportshelves.ShowcasesSportBroadcastCardsRow
import one.premier.feature.showcases.ui.mobile.rows.thematiccontent.ShowcasesThematicCardGroupRow
import one.premier.feature.showcases.ui.mobile.rows.tv_content.ShowcasesTvContentSectionRow
import one.premier.feature.showcases.ui.mobile.rows.viewprogresscard.ShowcasesViewProgressCardsRow
import one.premier.features.onboardings.api.domain.IOnboardingListener
import one.premier.features.pages.Screen
import one.premier.features.showcases.core.presentationlayer.DisplaySection
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.actions.BannerSectionAction
import one.premier.features.showcases.core.presentationlayer.compositionlocals.localOnboardingListener
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionController
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState
import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionState
import one.premier.features.showcases.core.presentationlayer.sections.cardgroup.CardgroupSectionState
import one.premier.features.showcases.core.presentationlayer.sections.collections.CollectionsSectionState
import one.premier.features.showcases.core.presentationlayer.sections.channel.ChannelSectionState
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionState
import one.premier.features.showcases.core.presentationlayer.sections.sportbanner.SportBannerSectionState
import one.premier.features.showcases.core.presentationlayer.sections.sportbroadcast.SportBroadcastSectionState
import one.premier.features.showcases.core.presentationlayer.sections.sportchampionships.SportChampionshipsSectionState
import one.premier.features.showcases.core.presentationlayer.sections.sportgroups.SportGroupsSectionState
import one.premier.features.showcases.core.presentationlayer.sections.viewprogresscards.ViewProgressCardsSectionState
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Observes the composition's lifecycle owner. Each ON_RESUME, including the one delivered when the
 * effect starts while already resumed, calls loadSection with sendCacheFalseParam = true.
 * ShowcaseRowSectionListener forwards that as controller.loadSection(sectionInfo, false, true).
 */
@Composable
fun LoadRowSectionEffect(sectionState: RowSectionState<*>, listener: RowSectionListener<*>) {
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = { listener.loadSection(sendCacheFalseParam = true) })
}

/**
 * The body is a single when expression, so the result is Unit and each branch emits at most one
 * row. Unlisted types, and PROMO sections that match neither sub-case, emit nothing. Every `as`
 * cast throws ClassCastException if sectionState is not the class that branch expects. So the
 * section state must agree with the type, style and objectId that select the branch.
 */
@Composable
fun ShowcaseSection(
    item: DisplaySection,
    showcasesController: ShowcasesController,
    index: Int,
    screenScrollPosition: State<Int> = mutableIntStateOf(-1),
    verticalPadding: Dp,
    horizontalPadding: Dp,
    isIncreaseRowHorizontalOffset: Boolean = true,
    onClick: (item: ShowcaseItem<*>, index: Int) -> Unit,
    onClickDots: (item: ShowcaseItem<*>, bounds: Rect) -> Unit,
    onLongClick: (item: ShowcaseItem<*>, bounds: Rect) -> Unit,
) = when (item.sectionInfo.type) {
    // CARDGROUP, both TV content types, both thematic types, top_cards and the CARDFEEDSOURCE
    // fallback all share cardgroupController and CardgroupSectionState. Only the row composable
    // differs between them.
    ItemType.CARDGROUP -> {
        // This is an exact, case-sensitive match, so any other style value renders
        // ShowcasesCardGroupRow.
        if (item.sectionInfo.style == "big_portrait") {
            // rowSectionListener builds a new ShowcaseRowSectionListener each time this branch
            // runs. It holds nothing beyond the arguments it captures.
            ShowcasesCardGroupBigPortraitRow(
                sectionState = item.sectionState as CardgroupSectionState,
                index = index,
                screenScrollPosition = screenScrollPosition,
                verticalPadding = verticalPadding,
                horizontalPadding = horizontalPadding,
                isSliderVisible = isIncreaseRowHorizontalOffset,
                listener = rowSectionListener(
                    controller = showcasesController.cardgroupController,
                    sectionInfo = item.sectionInfo,
                    onClick = onClick,
                    onClickDots = onClickDots,
                    onLongClick = onLongClick,
                ),
            )
        } else {
            ShowcasesCardGroupRow(
                sectionState = item.sectionState as CardgroupSectionState,
                index = index,
                screenScrollPosition = screenScrollPosition,
                verticalPadding = verticalPadding,
                horizontalPadding = horizontalPadding,
                isSliderVisible = isIncreaseRowHorizontalOffset,
                listener = rowSectionListener(
                    controller = showcasesController.cardgroupController,
                    sectionInfo = item.sectionInfo,
                    onClick = onClick,
                    onClickDots = onClickDots,
                    onLongClick = onLongClick,
                ),
            )
        }
    }

    // Both TV content types render the same row, which, unlike the CARDGROUP rows, gets no index
    // or screen scroll position.
    ItemType.TV_CONTENT_CARDGROUP,
    ItemType.TV_CONTENT_CARDFEEDSOURCE,
    -> {
        ShowcasesTvContentSectionRow(
            sectionState = item.sectionState as CardgroupSectionState,
            verticalPadding = verticalPadding,
            horizontalPadding = horizontalPadding,
            isSliderVisible = isIncreaseRowHorizontalOffset,
            listener = rowSectionListener(
                controller = showcasesController.cardgroupController,
                sectionInfo = item.sectionInfo,
                onClick = onClick,
                onClickDots = onClickDots,
                onLongClick = onLongClick,
            ),
        )
    }

    // Thematic rows receive neither index, scroll position nor the row offset flag.
    ItemType.THEMATIC_CARDGROUP,
    ItemType.THEMATIC_CARDFEEDSOURCE,
    -> {
        ShowcasesThematicCardGroupRow(
            sectionState = item.sectionState as CardgroupSectionState,
            verticalPadding = verticalPadding,
            horizontalPadding = horizontalPadding,
            listener = rowSectionListener(
                controller = showcasesController.cardgroupController,
                sectionInfo = item.sectionInfo,
                onClick = onClick,
                onClickDots = onClickDots,
                onLongClick = onLongClick,
            )
        )
    }

    // The conditions are tried top to bottom and the first match wins. For example, objectId
    // "sport_shelves" with extraType "sport_banners" fails the sport_shelves check and lands in
    // else, where the state must then be a CardgroupSectionState.
    ItemType.CARDFEEDSOURCE -> {
        when {
            item.sectionInfo.objectId == "view_progress_cards" -> {
                // Only this row also gets the view progress controller's onLoadMore. Its clicks
                // still go through the shared listener callbacks.
                ShowcasesViewProgressCardsRow(
                    sectionState = item.sectionState as ViewProgressCardsSectionState,
                    index = index,
                    screenScrollPosition = screenScrollPosition,
                    verticalPadding = verticalPadding,
                    horizontalPadding = horizontalPadding,
                    isSliderVisible = isIncreaseRowHorizontalOffset,
                    listener = rowSectionListener(
                        controller = showcasesController.viewProgressCardsController,
                        sectionInfo = item.sectionInfo,
                        onClick = onClick,
                        onClickDots = onClickDots,
                        onLongClick = onLongClick,
                    ),
                    onLoadMore = showcasesController.viewProgressCardsController::onLoadMore
                )
            }
            item.sectionInfo.objectId == "top_cards" -> {
                // top_cards takes the section index as rowIndex, like the sport broadcast row
                // below.
                ShowcasesTopCardsRow(
                    sectionState = item.sectionState as CardgroupSectionState,
                    rowIndex = index,
                    screenScrollPosition = screenScrollPosition,
                    verticalPadding = verticalPadding,
                    horizontalPadding = horizontalPadding,
                    isSliderVisible = isIncreaseRowHorizontalOffset,
                    listener = rowSectionListener(
                        controller = showcasesController.cardgroupController,
                        sectionInfo = item.sectionInfo,
                        onClick = onClick,
                        onClickDots = onClickDots,
                        onLongClick = onLongClick,
                    ),
                )
            }
            (item.sectionInfo.objectId == "sport_shelves")
                && (item.sectionInfo.extraType == "sport_shelves") -> {
                // Both objectId and extraType must match for this row. Its state is
                // SportBroadcastSectionState and its listener is bound to sportBroadcastController
                // instead of cardgroupController.
                ShowcasesSportBroadcastCardsRow(
                    sectionState = item.sectionState as SportBroadcastSectionState,
                    rowIndex = index,
                    screenScrollPosition = screenScrollPosition,
                    verticalPadding = verticalPadding,
                    horizontalPadding = horizontalPadding,
                    isSliderVisible = isIncreaseRowHorizontalOffset,
                    listener = rowSectionListener(
                        controller = showcasesController.sportBroadcastController,
                        sectionInfo = item.sectionInfo,
                        onClick = onClick,
                        onClickDots = onClickDots,
                        onLongClick = onLongClick,
                    ),
                )
            }
            item.sectionInfo.objectId == "sport_championships" -> {
                // Here and in the sport_groups branch, the section index is passed as
                // selectedIndex. Each sport row binds its own controller.
                ShowcasesSportChampionshipsCardsRow(
                    sectionState = item.sectionState as SportChampionshipsSectionState,
                    selectedIndex = index,
                    screenScrollPosition = screenScrollPosition,
                    verticalPadding = verticalPadding,
                    horizontalPadding = horizontalPadding,
                    isSliderVisible = isIncreaseRowHorizontalOffset,
                    listener = rowSectionListener(
                        controller = showcasesController.sportChampionshipsController,
                        sectionInfo = item.sectionInfo,
                        onClick = onClick,
                        onClickDots = onClickDots,
                        onLongClick = onLongClick,
                    ),
                )
            }
            item.sectionInfo.objectId == "sport_groups" -> {
                ShowcasesSportGroupsCardsRow(
                    sectionState = item.sectionState as SportGroupsSectionState,
                    selectedIndex = index,
                    screenScrollPosition = screenScrollPosition,
                    verticalPadding = verticalPadding,
                    horizontalPadding = horizontalPadding,
                    isSliderVisible = isIncreaseRowHorizontalOffset,
                    listener = rowSectionListener(
                        controller = showcasesController.sportGroupsController,
                        sectionInfo = item.sectionInfo,
                        onClick = onClick,
                        onClickDots = onClickDots,
                        onLongClick = onLongClick,
                    ),
                )
            }
            else -> {
                // Any other objectId, and a sport_shelves objectId with a different extraType, is
                // shown as a plain card group with cardgroupController.
                ShowcasesCardGroupRow(
                    sectionState = item.sectionState as CardgroupSectionState,
                    index = index,
                    screenScrollPosition = screenScrollPosition,
                    verticalPadding = verticalPadding,
                    horizontalPadding = horizontalPadding,
                    isSliderVisible = isIncreaseRowHorizontalOffset,
                    listener = rowSectionListener(
                        controller = showcasesController.cardgroupController,
                        sectionInfo = item.sectionInfo,
                        onClick = onClick,
                        onClickDots = onClickDots,
                        onLongClick = onLongClick,
                    ),
                )
            }
        }
    }

    ItemType.COLLECTIONS -> {
        // Collections and channel rows take the index as sectionIndex and bind
        // collectionsController and channelController respectively.
        ShowcaseCollectionsRow(
            sectionState = item.sectionState as CollectionsSectionState,
            sectionIndex = index,
            screenScrollPosition = screenScrollPosition,
            verticalPadding = verticalPadding,
            horizontalPadding = horizontalPadding,
            isSliderVisible = isIncreaseRowHorizontalOffset,
            listener = rowSectionListener(
                controller = showcasesController.collectionsController,
                sectionInfo = item.sectionInfo,
                onClick = onClick,
                onClickDots = onClickDots,
                onLongClick = onLongClick,
            ),
        )
    }

    ItemType.CHANNEL_GROUP -> {
        ShowcasesChannelRow(
            sectionState = item.sectionState as ChannelSectionState,
            sectionIndex = index,
            screenScrollPosition = screenScrollPosition,
            verticalPadding = verticalPadding,
            horizontalPadding = horizontalPadding,
            isSliderVisible = isIncreaseRowHorizontalOffset,
            listener = rowSectionListener(
                controller = showcasesController.channelController,
                sectionInfo = item.sectionInfo,
                onClick = onClick,
                onClickDots = onClickDots,
                onLongClick = onLongClick,
            ),
        )
    }

    // The large banner loads through showcasesController.loadSection with false. The small banner
    // below loads through bannerController and passes its own ItemType.
    ItemType.BANNER_COMMUNICATION -> {
        val bannerController = showcasesController.bannerController
        val state = item.sectionState as BannerSectionState
        // This is read from a composition local and may be null, in which case
        // notifyBannerCommunicationShown reports nothing.
        val listener = localOnboardingListener.current
        // It is remembered without keys, so the page survives recomposition but restarts at 0 if
        // this branch leaves and re-enters composition.
        val pagePosition = remember { mutableStateOf(0) }
        // pagePosition.value is read during composition as the first argument of
        // onComponentVisible. So a page change recomposes this Box with the new page.
        Box(
            modifier = Modifier
                .onComponentVisible(
                    pagePosition.value,
                    { notifyBannerCommunicationShown(state, listener, pagePosition.value) },
                    0.8f,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // onPageSelected writes pagePosition before telling the controller. The visibility
            // callback reads pagePosition.value when it fires, so it uses the latest page.
            ShowcaseBannerBlock(
                section = item,
                height = horizontalPadding,
                isVisible = isIncreaseRowHorizontalOffset,
                loadSection = { showcasesController.loadSection(item.sectionInfo, false) },
                updateSectionItem = bannerController::updateSectionItem,
                onPageSelected = { page ->
                    pagePosition.value = page
                    bannerController.obtainEvent(BannerSectionAction.OnPageSelected(page, item.sectionInfo))
                },
            )
        }
    }

    // Unlike the large banner, this one is wrapped in PremierTheme and its block gets separate
    // handlers for action, close, link and scroll.
    ItemType.BANNER_COMMUNICATION_SMALL -> {
        val bannerController = showcasesController.bannerController
        // The action and link lambdas capture this context and hand it to
        // bannerController.onActionClick and openBrowser.
        val context = LocalContext.current
        val state = item.sectionState as BannerSectionState
        val listener = localOnboardingListener.current
        PremierTheme {
            // Remembered without keys: the page starts at 0 once and is shared by the tracker and
            // the block.
            val itemPosition = remember { mutableStateOf(0) }
            // The callback reads itemPosition.value when it runs. Both the onboarding notification
            // and OnPageShown therefore refer to the page most recently stored by onPageSelected.
            VisibilityTracker(
                itemPosition.value,
                {
                    // The onboarding check runs before OnPageShown is sent, so it reads shownPages
                    // before the controller receives that event.
                    notifyBannerCommunicationShown(state, listener, itemPosition.value)
                    bannerController.obtainEvent(BannerSectionAction.OnPageShown(itemPosition.value, item.sectionInfo))
                },
            ) {
                // onLinkClick always passes withChooser = false to openBrowser. onScroll forwards
                // each scrolled value as an OnScroll event tied to this section.
                ShowcaseBannerSmallBlock(
                    sectionState = state,
                    isVisible = isIncreaseRowHorizontalOffset,
                    height = horizontalPadding,
                    loadSection = { bannerController.loadSection(item.sectionInfo, ItemType.BANNER_COMMUNICATION_SMALL) },
                    onActionClick = { bannerController.onActionClick(item.sectionInfo, context) },
                    onCloseClick = { bannerController.onCloseClick(item.sectionInfo) },
                    onLinkClick = { url -> openBrowser(context, url, withChooser = false) },
                    onPageSelected = { page ->
                        itemPosition.value = page
                        bannerController.obtainEvent(BannerSectionAction.OnPageSelected(page, item.sectionInfo))
                    },
                    onScroll = { scrolled -> bannerController.obtainEvent(BannerSectionAction.OnScroll(scrolled, item.sectionInfo)) },
                )
            }
        }
    }

    // extraType is checked before style, so a section with extraType "sport_banners" and style
    // "big_square" renders SportBannerRow. For big_square, banner impressions are on only when
    // pageObjectUrl equals Screen.Main.path.
    ItemType.PROMO -> {
        when {
            (item.sectionInfo.extraType == "sport_banners") -> {
                // This row takes only onClick, with no dot or long-click handler and no row
                // listener.
                SportBannerRow(
                    sectionState = item.sectionState as SportBannerSectionState,
                    verticalPadding = verticalPadding,
                    offset = horizontalPadding,
                    condition = isIncreaseRowHorizontalOffset,
                    loadSection = { showcasesController.loadSection(item.sectionInfo, false) },
                    onClick = onClick,
                )
            }
            (item.sectionInfo.style == "big_square") -> {
                // A null pageObjectUrl makes isContentImpressionEnabled false, because null == true is
                // false. For "/show/abc" it is true.
                PromoBigSquareRow(
                    promoSectionController = showcasesController.promoSectionController,
                    isBannerImpressionEnabled = item.sectionInfo.pageObjectUrl == Screen.Main.path,
                    isContentImpressionEnabled = item.sectionInfo.pageObjectUrl?.startsWith("/show/") == true,
                    sectionState = item.sectionState as PromoSectionState,
                    verticalPadding = verticalPadding,
                    horizontalPadding = horizontalPadding,
                    isEnabled = isIncreaseRowHorizontalOffset,
                    loadSection = { showcasesController.loadSection(item.sectionInfo, false) },
                    onClick = onClick,
                )
            }
            else -> {}
        }
    }

    // The disclaimer takes the section info directly, with no state cast, controller or listener.
    ItemType.DISCLAIMER_LOCAL_TEXT -> ShowcasesDisclaimerLocalText(item.sectionInfo)
    else -> {}
}

// Reports the banner as shown when the given page is not yet among the shown pages.
private fun notifyBannerCommunicationShown(
    state: BannerSectionState,
    listener: IOnboardingListener?,
    pagePosition: Int,
) {
    // isSmall chooses which banner state holds shownPages. If that state's value is null,
    // shownPages is null and nothing is reported.
    val shownPages = if (state.isSmall) {
        state.smallBannerState.value?.shownPages
    } else {
        state.bigBannerState.value?.shownPages
    }

    // Example: with shownPages {0, 1}, page 2 passes and is reported, while page 1 is not. An
    // empty set lets any page through.
    if (shownPages != null && !shownPages.contains(pagePosition)) {
        // If getOrNull() or its item yields null, or listener is null, nothing is reported. The
        // config sent is the same for every page; only the shown-page check depends on
        // pagePosition.
        state.sectionItemsState.value.getOrNull()?.item?.let { config ->
            listener?.onBannerCommunicationShown(config)
        }
    }
}

// The shared listener is typed for Any; each row takes it for its own item type.
@Suppress("UNCHECKED_CAST")
private fun <T> rowSectionListener(
    controller: RowSectionController,
    sectionInfo: GallerySectionInfo,
    onClick: (item: ShowcaseItem<*>, index: Int) -> Unit,
    onClickDots: (item: ShowcaseItem<*>, bounds: Rect) -> Unit,
    onLongClick: (item: ShowcaseItem<*>, bounds: Rect) -> Unit,
): RowSectionListener<T> =
    ShowcaseRowSectionListener(controller, sectionInfo, onClick, onClickDots, onLongClick) as RowSectionListener<T>
