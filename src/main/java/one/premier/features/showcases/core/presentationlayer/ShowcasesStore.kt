/*
 * Keeps the showcase screen's state. It turns a feed's list of gallery sections into one state
 * object per section, keeps the ordered list of sections on screen, and routes each section action
 * to that section's reducer. UpdateSections rebuilds both the sections map and the display list.
 * DeleteSection and AddSection remove and reinsert display entries while the sections map keeps
 * them. Section actions mutate the matching section state in place and record which section last
 * held focus, and DeleteSection reads that record to decide where focus goes next. Every action
 * that reaches emitStoreChange is re-emitted on notifies.
 */
package one.premier.features.showcases.core.presentationlayer

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester

import gpm.premier.component.presentationlayer.InvalidData
import gpm.premier.component.presentationlayer.Pending
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ItemType

import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import one.premier.base.common.IAction
import one.premier.base.common.IEvent
import one.premier.base.flux.AbstractStore
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.device.info.entity.FormFactor
import one.premier.features.showcases.core.presentationlayer.actions.BannerSectionAction
import one.premier.features.showcases.core.presentationlayer.actions.CardgroupSectionAction
import one.premier.features.showcases.core.presentationlayer.actions.CatchUpsAction
import one.premier.features.showcases.core.presentationlayer.actions.ChannelSectionAction
import one.premier.features.showcases.core.presentationlayer.actions.CollectionsSectionAction
import one.premier.features.showcases.core.presentationlayer.actions.PromoSectionAction
import one.premier.features.showcases.core.presentationlayer.actions.RowSectionAction
import one.premier.features.showcases.core.presentationlayer.actions.ScrollUpButtonAction
import one.premier.features.showcases.core.presentationlayer.actions.ShowcasesAction
import one.premier.features.showcases.core.presentationlayer.actions.SportBannerAction
import one.premier.features.showcases.core.presentationlayer.actions.SportBroadcastAction
import one.premier.features.showcases.core.presentationlayer.actions.SportChampionshipsAction
import one.premier.features.showcases.core.presentationlayer.actions.SportGroupsAction
import one.premier.features.showcases.core.presentationlayer.actions.ViewProgressCardsSectionAction
import one.premier.features.showcases.core.presentationlayer.reducers.SectionReducers
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState
import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionState
import one.premier.features.showcases.core.presentationlayer.sections.cardgroup.CardgroupSectionState
import one.premier.features.showcases.core.presentationlayer.sections.catchups.CatchUpsSectionState
import one.premier.features.showcases.core.presentationlayer.sections.channel.ChannelSectionState
import one.premier.features.showcases.core.presentationlayer.sections.collections.CollectionsSectionState
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionState
import one.premier.features.showcases.core.presentationlayer.sections.scrollup.ScrollUpButtonState
import one.premier.features.showcases.core.presentationlayer.sections.sportbanner.SportBannerSectionState
import one.premier.features.showcases.core.presentationlayer.sections.sportbroadcast.SportBroadcastSectionState
import one.premier.features.showcases.core.presentationlayer.sections.sportchampionships.SportChampionshipsSectionState
import one.premier.features.showcases.core.presentationlayer.sections.sportgroups.SportGroupsSectionState
import one.premier.features.showcases.core.presentationlayer.sections.viewprogresscards.ViewProgressCardsSectionState

import org.koin.java.KoinJavaComponent

/**
 * Reducers default to the SectionReducers registered in Koin, and a caller may pass its own set.
 * The store starts from a default ShowcasesState. Each section branch below finds its state by
 * using the action's sectionInfo as the key into sections.
 */
class ShowcasesStore(
    private val reducers: SectionReducers = KoinJavaComponent.getKoin().get()
) : AbstractStore<ShowcasesState>(ShowcasesState()) {

    /**
     * Resolved lazily from Koin on first read. In this class that read happens only while
     * UpdateSections builds card-group states, where the result sets the isTv and isTablet flags.
     */
    private val deviceInfoFeature: DeviceInfoFeature by KoinJavaComponent.getKoin().inject()

    /**
     * Built with no replay and no extra buffer. emit therefore waits until the current collectors
     * take the action, and the action is dropped if nobody is collecting at that moment; notifies
     * is the read-only view for collectors.
     */
    private val mutableNotifies = MutableSharedFlow<IAction>()
    val notifies: SharedFlow<IAction> = mutableNotifies.asSharedFlow()

    /**
     * Runs with the resulting state and the action. A deletion also raises SectionDeleted through
     * handle, so listeners learn which section left the screen.
     */
    override fun emitStoreChange(state: ShowcasesState, action: IAction) {
        when (action) {
            is ShowcasesAction.DeleteSection -> handle(Events.SectionDeleted(action.section))
        }

        // The emit runs in a coroutine in the store's scope, so this method never waits on slow
        // collectors.
        scope.launch {
            mutableNotifies.emit(action)
        }
    }

    /**
     * Replaces only displaySections, using an immutable snapshot of the edited list. The sections
     * map and the focus state are carried over unchanged.
     */
    private fun ShowcasesState.withDisplaySections(
        list: MutableList<DisplaySection>
    ) = copy(displaySections = list.toImmutableList())

    /**
     * Screen-level actions return a modified copy of the state. Section actions instead return
     * oldState itself, after mutating the section state and the focus holders in place.
     */
    override fun newState(
        oldState: ShowcasesState,
        action: IAction
    ): ShowcasesState = when (action){
        is ShowcasesAction.UpdateSections -> oldState.run {
            // Gives each card-group-like section a running index in feed order, written onto the
            // GallerySectionInfo object itself. Example: types CARDGROUP, PROMO,
            // BANNER_COMMUNICATION, COLLECTIONS get 0, none, 1, 2. This pass runs before
            // deduplication, so a repeated uuid still uses up a number. It must also run before
            // the banner states below read cardGroupOrderNumber.
            var cardGroupOrderNumber = 0
            action.sections.forEach {
                if (cardGroupTypes.contains(it.type)) {
                    it.cardGroupOrderNumber = cardGroupOrderNumber++
                }
            }

            // mutableMapOf keeps insertion order, so the map and the display list built from it
            // follow feed order. When a uuid repeats, only its first occurrence is kept.
            val newSections = mutableMapOf<GallerySectionInfo, SectionState>().apply {
                action.sections
                    .distinctBy { it.uuid }
                    .forEach { sectionInfo ->
                    put(
                        sectionInfo,
                        when (sectionInfo.type) {
                            // These five types always become card groups, with flags taken from
                            // the current form factor.
                            ItemType.CARDGROUP, ItemType.TV_CONTENT_CARDGROUP,
                            ItemType.TV_CONTENT_CARDFEEDSOURCE,
                            ItemType.THEMATIC_CARDGROUP, ItemType.THEMATIC_CARDFEEDSOURCE -> CardgroupSectionState(
                                gallerySectionInfo = sectionInfo,
                                isTv = deviceInfoFeature.currentFormFactor == FormFactor.TV,
                                isTablet = deviceInfoFeature.currentFormFactor == FormFactor.TABLET,
                            )

                            // A card feed source is told apart by its objectId. An id that matches
                            // none of the cases falls back to a plain card group, built without
                            // the form-factor flags.
                            ItemType.CARDFEEDSOURCE -> when {
                                sectionInfo.objectId == "view_progress_cards" -> ViewProgressCardsSectionState(
                                    gallerySectionInfo = sectionInfo,
                                )

                                sectionInfo.objectId == "catch_ups" -> CatchUpsSectionState(
                                    gallerySectionInfo = sectionInfo,
                                )

                                sectionInfo.objectId == "sport_groups" -> SportGroupsSectionState(
                                    gallerySectionInfo = sectionInfo,
                                )

                                // Both objectId and extraType must equal sport_shelves here. A
                                // section with only the matching objectId falls through to the
                                // default card group.
                                sectionInfo.objectId == "sport_shelves" && sectionInfo.extraType == "sport_shelves" -> SportBroadcastSectionState(
                                    gallerySectionInfo = sectionInfo,
                                )

                                sectionInfo.objectId == "sport_championships" -> SportChampionshipsSectionState(
                                    gallerySectionInfo = sectionInfo,
                                )

                                else -> CardgroupSectionState(
                                    gallerySectionInfo = sectionInfo,
                                )
                            }

                            // Collections and channel groups are built from the section info
                            // alone.
                            ItemType.COLLECTIONS -> CollectionsSectionState(sectionInfo)
                            ItemType.CHANNEL_GROUP -> ChannelSectionState(sectionInfo)
                            // The scroll-up button state is created without any section info.
                            ItemType.SCROLL_UP -> ScrollUpButtonState()
                            // Banners keep the order number from the numbering pass. The banner
                            // focus branch later copies that number into lastFocusedShowcaseIndex.
                            ItemType.BANNER_COMMUNICATION -> BannerSectionState(
                                isSmall = false,
                                cardGroupOrderNumber = sectionInfo.cardGroupOrderNumber,
                            )

                            ItemType.BANNER_COMMUNICATION_SMALL -> BannerSectionState(
                                isSmall = true,
                                cardGroupOrderNumber = sectionInfo.cardGroupOrderNumber,
                            )

                            // For sport banners, the previous state object under the same key is
                            // reused, and its items are reset to Pending so they load again. A
                            // fresh state is created only when no such object existed under that
                            // key.
                            ItemType.PROMO -> {
                                if (sectionInfo.extraType == "sport_banners") {
                                    (oldState.sections.get(sectionInfo) as? SportBannerSectionState)?.apply {
                                        sectionItemState.value = Pending()
                                    } ?: SportBannerSectionState()
                                } else {
                                    // Any other promo is shown only in the big_square or landscape
                                    // style. Every other style, like every type not listed above,
                                    // becomes UnknownSection.
                                    when (sectionInfo.style) {
                                        "big_square",
                                        "landscape",
                                            -> PromoSectionState()

                                        else -> UnknownSection()
                                    }
                                }
                            }

                            else -> UnknownSection()
                        }
                    )
                }
            }
                .onEach { (sectionInfo, sectionData) ->
                    (sectionData as? RowSectionState<*>)?.let {
                        // For row sections, the selected and focused items are copied from the
                        // state stored under the same key in the old map, so a refresh keeps the
                        // user's place. A key that is new to the map gets null for both.
                        val targetSectionData = oldState.sections[sectionInfo] as? RowSectionState<*>

                        it.selectedItem.value = targetSectionData?.selectedItem?.value
                        it.focusedItem.value = targetSectionData?.focusedItem?.value

                        // Only the card-feed-source types receive the cache flag carried by the
                        // action.
                        if (GallerySectionInfo.CARD_FEED_SOURCE_TYPES.contains(it.type)){
                            it.sendCacheFalseParam.value = action.sendCacheFalseParam
                        }
                    }
                }

            // Every built section is shown again. A section hidden earlier by DeleteSection
            // therefore reappears after UpdateSections if the feed still contains it.
            oldState.copy(
                displaySections = newSections
                    .map { DisplaySection(it.key, it.value) }.toImmutableList(),
                sections = newSections.toImmutableMap(),
                screen = action.screen,
            )
        }
        is ShowcasesAction.AddSection -> {
            // The section must already exist in sections, normally left there by DeleteSection;
            // otherwise nothing changes. The insert position is the number of sections currently
            // shown that come before it in the full sections map. With sections [A, B, C] and
            // displaySections [A, C], adding B gives index 1 and the list [A, B, C].
            val displaySections = oldState.displaySections.toMutableList()
            val addedSectionState =
                oldState.sections[action.section]
                    ?: return@newState oldState
            // Shown sections that are missing from the sections map never count toward the
            // position, because indexOf returns -1 for them and fails the range check.
            val sectionKeys = oldState.sections.keys.toList()
            val fullIndexOfSection = sectionKeys.indexOf(action.section)
            val indexOfSectionToAdd =
                if (fullIndexOfSection == -1) -1
                else displaySections.count { sectionKeys.indexOf(it.sectionInfo) in 0 until fullIndexOfSection }
            // The count can never exceed the list size, so any computed position is a valid insert
            // index. Only -1 fails this check.
            if (indexOfSectionToAdd in 0..displaySections.size) {
                displaySections.add(
                    index = indexOfSectionToAdd,
                    element = DisplaySection(action.section, addedSectionState)
                )
            } else {
                // When no position could be computed, the section is appended and the list is
                // sorted so scroll-up entries go last. The sort works because false orders before
                // true, and because the sort is stable, all other entries keep their relative
                // order.
                displaySections.add(
                    DisplaySection(action.section, addedSectionState)
                )
                if (displaySections.size > 1) {
                    displaySections.sortWith { firstSectionInfo, secondSectionInfo ->
                        compareValues(
                            firstSectionInfo.sectionInfo.type == ItemType.SCROLL_UP,
                            secondSectionInfo.sectionInfo.type == ItemType.SCROLL_UP
                        )
                    }
                }
            }
            // Only the display list changes here. The section state itself is the one that was
            // kept in the sections map.
            oldState.copy(displaySections = displaySections.toImmutableList())
        }
        is ShowcasesAction.DeleteSection -> {
            val displaySections = oldState.displaySections.toMutableList()
            // Found by equality among the shown entries only. The section is not removed from
            // sections, which is what lets AddSection put it back later.
            val indexOfSectionToDelete =
                oldState.displaySections.indexOfFirst { it.sectionInfo == action.section }
            // True when the deleted section has the same resourceId as the first shown entry that
            // is not ACTIVATE_PROMO. It is measured before the removal, so it marks the leading
            // content section.
            val promoHeroBanner = displaySections.firstOrNull { displaySection ->
                displaySection.sectionInfo.type != ItemType.ACTIVATE_PROMO
            }?.sectionInfo?.resourceId == action.section.resourceId

            // When the section is not shown, the state is returned with a fresh copy of the same
            // list.
            if (indexOfSectionToDelete == -1) return@newState oldState.withDisplaySections(displaySections)

            // After this removal, the entry that was below the deleted one sits at the deleted
            // index.
            displaySections.removeAt(indexOfSectionToDelete)

            (oldState.sections[action.section] as? RowSectionState<Any>)?.sectionItemsState?.value =
                InvalidData()

            // This is null when the section has no entry in sections. In that case the comparison
            // below also matches whenever no focus has been recorded yet.
            val deletedSectionFocusRequester =
                oldState.sections[action.section]?.sectionFocusRequester

            // Focus is moved only when the deleted section was the last one to record focus. Any
            // other deletion keeps the current record.
            if (oldState.lastUsedFocusRequesterState.value == deletedSectionFocusRequester) {
                // если секция являлась точкой отсечки (последней в которой был произведен фокус на item в пределах секции(объекте строки), нам требуется придумать смену фокуса
                when {
                    // при удалении секции абонемента фокус запрашивается у секции ниже
                    action.section.objectId == "subscription_cards" -> {
                        // если справа не было секции вообще, то мы вообще ничего не делаем
                        val newFocusSection =
                            (displaySections.getOrNull(indexOfSectionToDelete)
                                ?: displaySections.lastOrNull())
                                ?: return@newState oldState.withDisplaySections(displaySections)
                        // getOrNull at the deleted index picks the section that slid up into its
                        // place, and the last shown section is used when the deleted one was at
                        // the end. Subscription cards ask for focus right away through
                        // RequestFocusEvent, while the recorded focus holder stays as it was.
                        handle(Events.RequestFocusEvent(newFocusSection.sectionState.sectionFocusRequester))
                    }
                    // удаляемая секция первая после activate_promo
                    (promoHeroBanner) -> {
                        // если справа не было секции вообще, то мы вообще ничего не делаем
                        val newFocusSection =
                            (displaySections.getOrNull(indexOfSectionToDelete)
                                ?: displaySections.lastOrNull())
                                ?: return@newState oldState.withDisplaySections(displaySections)
                        // Nothing asks for focus immediately here. The section that took the
                        // deleted one's place becomes the recorded focus target, stored in a new
                        // state holder rather than by writing into the old one.
                        return@newState oldState.copy(
                            lastUsedFocusRequesterState = mutableStateOf(newFocusSection.sectionState.sectionFocusRequester),
                        ).withDisplaySections(displaySections)
                    }

                    else -> return@newState oldState.withDisplaySections(displaySections)
                }
            } else if (oldState.lastUsedFocusRequesterState.value == null && promoHeroBanner) {
                // если справа не было секции вообще, то мы вообще ничего не делаем
                val newFocusSection =
                    (displaySections.getOrNull(indexOfSectionToDelete)
                        ?: displaySections.lastOrNull())
                        ?: return@newState oldState.withDisplaySections(displaySections)
                // No focus has been recorded yet, for example after the scroll-up button cleared
                // the record. Deleting the leading content section still makes the next section
                // the recorded focus target.
                return@newState oldState.copy(
                    lastUsedFocusRequesterState = mutableStateOf(newFocusSection.sectionState.sectionFocusRequester),
                ).withDisplaySections(displaySections)
            }
            // Reached when no focus handling applied; only the shortened list is stored.
            oldState.withDisplaySections(displaySections)
        }
        is CardgroupSectionAction -> {
            // The reducer mutates the cardgroup state in place and oldState itself is returned. At
            // store level, only the two focus holders below can change. An action whose key is
            // missing, or whose key holds a different state type, is ignored.
            oldState.also { showCaseState ->
                reducers.cardgroup.let { reducer ->
                    (showCaseState.sections[action.sectionInfo] as? CardgroupSectionState)
                        ?.let { cardgroupSectionState ->
                            reducer.reduce(
                                cardgroupSectionState,
                                action
                            )
                            // && binds tighter than ||, so focus is recorded when an item actually
                            // gains focus or when the row focuses its pending placeholder. A loss
                            // of focus leaves the record as it is.
                            if (action is RowSectionAction.UpdateSectionItemFocus<*> && action.focusedItem != null ||
                                action is RowSectionAction.UpdateSectionFocusedOnPending<*> && action.isFocusedOnPending
                            ) {
                                // This value is what DeleteSection compares against when it
                                // decides whether to move focus.
                                showCaseState.lastUsedFocusRequesterState.value =
                                    cardgroupSectionState.sectionFocusRequester
                                // The stored number is the cardGroupOrderNumber from the numbering
                                // pass. It counts card-group-like sections in feed order, not
                                // display positions.
                                showCaseState.lastFocusedShowcaseIndex.value =
                                    cardgroupSectionState.cardGroupOrderNumber
                            }
                        }
                }
            }
        }

        is ViewProgressCardsSectionAction -> {
            // Follows the cardgroup pattern: the view-progress row is mutated in place, and focus
            // is recorded under the same item-or-pending rule.
            oldState.also { showCaseState ->
                reducers.viewProgress.let { reducer ->
                    (showCaseState.sections[action.sectionInfo] as? ViewProgressCardsSectionState)
                        ?.let { viewProgressSectionState ->
                            reducer.reduce(
                                viewProgressSectionState,
                                action
                            )
                            if (action is RowSectionAction.UpdateSectionItemFocus<*> && action.focusedItem != null ||
                                action is RowSectionAction.UpdateSectionFocusedOnPending<*> && action.isFocusedOnPending
                            ) {
                                showCaseState.lastUsedFocusRequesterState.value =
                                    viewProgressSectionState.sectionFocusRequester
                                showCaseState.lastFocusedShowcaseIndex.value =
                                    viewProgressSectionState.cardGroupOrderNumber
                            }
                        }
                }
            }
        }
        is CollectionsSectionAction -> {
            // Collections follow the same in-place reduce and item-or-pending focus rule.
            oldState.also { showCaseState ->
                reducers.collections.let { reducer ->
                    (showCaseState.sections[action.sectionInfo] as? CollectionsSectionState)
                        ?.let { cardgroupSectionState ->
                            reducer.reduce(
                                cardgroupSectionState,
                                action
                            )
                            if (action is RowSectionAction.UpdateSectionItemFocus<*> && action.focusedItem != null ||
                                action is RowSectionAction.UpdateSectionFocusedOnPending<*> && action.isFocusedOnPending) {
                                showCaseState.lastUsedFocusRequesterState.value =
                                    cardgroupSectionState.sectionFocusRequester
                                showCaseState.lastFocusedShowcaseIndex.value =
                                    cardgroupSectionState.cardGroupOrderNumber
                            }
                        }
                }
            }
        }
        is ChannelSectionAction -> {
            // Channel groups follow the same in-place reduce and item-or-pending focus rule.
            oldState.also { showCaseState ->
                reducers.channel.let { reducer ->
                    (showCaseState.sections[action.sectionInfo] as? ChannelSectionState)
                        ?.let { cardgroupSectionState ->
                            reducer.reduce(
                                cardgroupSectionState,
                                action
                            )
                            if (action is RowSectionAction.UpdateSectionItemFocus<*> && action.focusedItem != null ||
                                action is RowSectionAction.UpdateSectionFocusedOnPending<*> && action.isFocusedOnPending
                            ) {
                                showCaseState.lastUsedFocusRequesterState.value =
                                    cardgroupSectionState.sectionFocusRequester
                                showCaseState.lastFocusedShowcaseIndex.value =
                                    cardgroupSectionState.cardGroupOrderNumber
                            }
                        }
                }
            }
        }
        is ScrollUpButtonAction -> {
            // The scroll-up button records only its focus requester, never an order number.
            oldState.also { showCaseState ->
                reducers.scrollUp.let { reducer ->
                    (showCaseState.sections[action.sectionInfo] as? ScrollUpButtonState)
                        ?.let { scrollUpButtonState ->
                            reducer.reduce(
                                scrollUpButtonState,
                                action
                            )
                            if (action is ScrollUpButtonAction.UpdateButtonFocus && action.isFocused) {
                                showCaseState.lastUsedFocusRequesterState.value =
                                    scrollUpButtonState.sectionFocusRequester
                            } else if (action is ScrollUpButtonAction.OnScrollUpClicked) {
                                // Clearing the record after a click means a later deletion of the
                                // leading content section goes through DeleteSection's no-focus
                                // branch.
                                showCaseState.lastUsedFocusRequesterState.value = null
                            }
                        }
                }
            }
        }
        is BannerSectionAction -> {
            // A banner records focus only when it gains focus, together with the order number it
            // was given in UpdateSections.
            oldState.also { showCaseState ->
                reducers.banner.let { reducer ->
                    (showCaseState.sections[action.sectionInfo] as? BannerSectionState)
                        ?.let { bannerState ->
                            reducer.reduce(
                                bannerState,
                                action
                            )
                            if (action is BannerSectionAction.UpdateSectionFocus && action.hasFocus) {
                                showCaseState.lastUsedFocusRequesterState.value =
                                    bannerState.sectionFocusRequester
                                showCaseState.lastFocusedShowcaseIndex.value =
                                    bannerState.cardGroupOrderNumber
                            }
                    }
                }
            }
        }

        is PromoSectionAction -> {
            // A promo section records focus when it becomes active, without an order number.
            oldState.also { showCaseState ->
                reducers.promo.let { reducer ->
                    (showCaseState.sections[action.sectionInfo] as? PromoSectionState)
                        ?.let { promoState ->
                            reducer.reduce(
                                promoState,
                                action
                            )
                            if (action is PromoSectionAction.UpdateSectionActive && action.isActive) {
                                showCaseState.lastUsedFocusRequesterState.value =
                                    promoState.sectionFocusRequester
                            }
                        }
                }
            }
        }

        is ShowcasesAction.SetError -> oldState.copy(error = action.error)

        is ShowcasesAction.EditWatchHistory -> oldState.copy(isEditingSelectedSection = true)

        is ShowcasesAction.FinishWatchHistoryEditing -> oldState.copy(isEditingSelectedSection = false)

        is ShowcasesAction.BannerInfoNeedUpdate -> oldState.copy(updateBannerInfo = mutableStateOf(action.updateBannerInfo))
        is ShowcasesAction.BannerInfoUpdated -> oldState.copy(updateBannerInfo = mutableStateOf(null))

        is ShowcasesAction.NeedRequestFocus -> oldState.copy(needRequestFocus = true)
        is ShowcasesAction.FocusRequested -> oldState.copy(needRequestFocus = false)

        is SportBannerAction -> {
            // A sport banner records its focus requester on gaining focus. It stores no order
            // number, because its state is built without one.
            oldState.also { showCaseState ->
                reducers.sportBanner.let { reducer ->
                    (showCaseState.sections[action.sectionInfo] as? SportBannerSectionState)?.let { sectionState ->
                        reducer.reduce(sectionState, action)
                        if (action is SportBannerAction.UpdateSectionFocus && action.isFocused) {
                            showCaseState.lastUsedFocusRequesterState.value =
                                sectionState.sectionFocusRequester
                        }
                    }
                }
            }
        }

        is SportBroadcastAction -> {
            // Sport broadcast rows use the same in-place reduce and item-or-pending focus rule as
            // cardgroups.
            oldState.also { showCaseState ->
                reducers.sportBroadcast.let { reducer ->
                    (showCaseState.sections[action.sectionInfo] as? SportBroadcastSectionState)?.let { sectionState ->
                        reducer.reduce(sectionState, action)
                        if (action is RowSectionAction.UpdateSectionItemFocus<*> && action.focusedItem != null ||
                            action is RowSectionAction.UpdateSectionFocusedOnPending<*> && action.isFocusedOnPending
                        ) {
                            showCaseState.lastUsedFocusRequesterState.value =
                                sectionState.sectionFocusRequester
                            showCaseState.lastFocusedShowcaseIndex.value =
                                sectionState.cardGroupOrderNumber
                        }
                    }
                }
            }
        }

        is SportChampionshipsAction -> {
            // Sport championship rows use the same in-place reduce and item-or-pending focus rule.
            oldState.also { showCaseState ->
                reducers.sportChampionships.let { reducer ->
                    (showCaseState.sections[action.sectionInfo] as? SportChampionshipsSectionState)?.let { sectionState ->
                        reducer.reduce(sectionState, action)
                        if (action is RowSectionAction.UpdateSectionItemFocus<*> && action.focusedItem != null ||
                            action is RowSectionAction.UpdateSectionFocusedOnPending<*> && action.isFocusedOnPending
                        ) {
                            showCaseState.lastUsedFocusRequesterState.value =
                                sectionState.sectionFocusRequester
                            showCaseState.lastFocusedShowcaseIndex.value =
                                sectionState.cardGroupOrderNumber
                        }
                    }
                }
            }
        }

        is SportGroupsAction -> {
            // Sport group rows use the same in-place reduce and item-or-pending focus rule.
            oldState.also { showCaseState ->
                reducers.sportGroups.let { reducer ->
                    (showCaseState.sections[action.sectionInfo] as? SportGroupsSectionState)?.let { sectionState ->
                        reducer.reduce(sectionState, action)
                        if (action is RowSectionAction.UpdateSectionItemFocus<*> && action.focusedItem != null ||
                            action is RowSectionAction.UpdateSectionFocusedOnPending<*> && action.isFocusedOnPending
                        ) {
                            showCaseState.lastUsedFocusRequesterState.value =
                                sectionState.sectionFocusRequester
                            showCaseState.lastFocusedShowcaseIndex.value =
                                sectionState.cardGroupOrderNumber
                        }
                    }
                }
            }
        }

        is CatchUpsAction -> {
            // Catch-up rows use the same in-place reduce and item-or-pending focus rule.
            oldState.also { showCaseState ->
                reducers.catchUps.let { reducer ->
                    (showCaseState.sections[action.sectionInfo] as? CatchUpsSectionState)?.let { sectionState ->
                        reducer.reduce(sectionState, action)
                        if (action is RowSectionAction.UpdateSectionItemFocus<*> && action.focusedItem != null ||
                            action is RowSectionAction.UpdateSectionFocusedOnPending<*> && action.isFocusedOnPending
                        ) {
                            showCaseState.lastUsedFocusRequesterState.value =
                                sectionState.sectionFocusRequester
                            showCaseState.lastFocusedShowcaseIndex.value =
                                sectionState.cardGroupOrderNumber
                        }
                    }
                }
            }
        }

        else -> super.newState(
            oldState,
            action
        )
    }


    /**
     * Types that take part in the order numbering in UpdateSections. PROMO and SCROLL_UP are not
     * in the list, so those sections are never numbered.
     */
    private val cardGroupTypes = listOf(
        ItemType.CARDGROUP, ItemType.CARDFEEDSOURCE,
        ItemType.COLLECTIONS, ItemType.CHANNEL_GROUP,
        ItemType.TV_CONTENT_CARDGROUP, ItemType.TV_CONTENT_CARDFEEDSOURCE,
        ItemType.THEMATIC_CARDGROUP, ItemType.THEMATIC_CARDFEEDSOURCE,
        ItemType.BANNER_COMMUNICATION, ItemType.BANNER_COMMUNICATION_SMALL
    )

    /**
     * Events raised through handle. SectionDeleted comes from emitStoreChange, and
     * RequestFocusEvent comes from deleting subscription cards that held focus.
     */
    sealed class Events : IEvent {
        data class SectionDeleted(val section: GallerySectionInfo) : Events()
        data object None : Events()
        data object ViewProgressEditErrorEvent : Events()
        data object ViewProgressEditSuccessEvent : Events()
        // Carries the focus requester of the section that should take focus next.
        data class RequestFocusEvent(val focusRequester: FocusRequester) : Events()
    }
}
