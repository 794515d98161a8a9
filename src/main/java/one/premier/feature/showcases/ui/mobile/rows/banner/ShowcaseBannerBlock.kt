/*
 * Renders a big onboarding banner section as a fixed-height box that holds a pager store, which is
 * remembered across recompositions. On first composition it asks for the section to load. While
 * the section's items are Success or Pending, each recomposition stores the item's config as the
 * current slot and submits only that config's first element to the store. An effect keyed on the
 * slot collects the store's notifications and sends them to the onboarding listener, the browser
 * or updateSectionList. updateSectionList pushes a new Success item through updateSectionItem, so
 * a later composition shows the next element. The pager itself is drawn only once a big-banner
 * state exists.
 */
package one.premier.feature.showcases.ui.mobile.rows.banner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountAction
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountElement

import kotlinx.collections.immutable.persistentListOf

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import one.premier.features.onboardings.impl.presentation.banner.mobile.BannerCommunicationPager
import one.premier.features.onboardings.impl.presentation.banner.mobile.BannerCommunicationPagerAction
import one.premier.features.onboardings.impl.presentation.banner.mobile.BannerCommunicationPagerStore
import one.premier.features.showcases.core.presentationlayer.DisplaySection
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.compositionlocals.localOnboardingListener
import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionState
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_mobile.theme.PremierTheme
import one.premier.uikit.openBrowser

@Composable
internal fun ShowcaseBannerBlock(
    section: DisplaySection,
    height: Dp,
    isVisible: Boolean,
    loadSection: () -> Unit,
    updateSectionItem: (GallerySectionInfo, States<ShowcaseItem<OnboardingConfig>>) -> Unit,
    onPageSelected: (Int) -> Unit,
) {
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet
    // The height is 432.dp on tablets and 441.dp otherwise, and requiredHeight keeps it even if
    // the parent offers a different height.
    val blockHeight = if (isTablet) 432.dp else 441.dp
    Box(
        modifier = Modifier
            .requiredHeight(blockHeight)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // With no keys, one store lives for as long as this block stays in composition, so a
        // submitted list outlives recompositions.
        val store = remember {
            BannerCommunicationPagerStore()
        }
        val context = LocalContext.current
        // The section must carry a BannerSectionState, or this cast throws at composition.
        val state = section.sectionState as BannerSectionState
        val onboardingListener = localOnboardingListener.current
        // Writing this state during composition restarts the effect keyed on it below.
        val currentSlot = remember {
            mutableStateOf<OnboardingConfig?>(null)
        }
        // Keyed on Unit, so the load is requested once each time the block enters composition, not
        // on every recomposition.
        LaunchedMainEffect(
            Unit
        ) {
            loadSection()
        }

        // This is keyed on the slot, so it reruns on every slot change, including null. The pager's
        // clicks are handled for that slot: a close is reported to the onboarding listener and the
        // next element takes the closed one's place, an action goes to the listener as a click on
        // that element, and a link opens in the browser.
        LaunchedMainEffect(
            currentSlot.value
        ) {
            store.notifies.collect { action ->
                val config = currentSlot.value ?: return@collect
                // A section without a page URL reports an empty slug.
                val slug = section.sectionInfo.pageObjectUrl.orEmpty()
                when (action) {
                    is BannerCommunicationPagerAction.OnCloseClick -> {
                        val element = action.element
                        onboardingListener?.onOnboardingBannerCloseButtonClick(config, element.id, slug)
                        // This passes the slot's current element list and the closed element, so
                        // the replacement is picked from what is showing now.
                        updateSectionList(config, config.elements, element, section.sectionInfo, updateSectionItem)
                    }

                    is BannerCommunicationPagerAction.OnActionClick -> {
                        // The chosen action's config is reported both as a single count action and
                        // on its own, together with its index from the element.
                        val actionConfig = action.action.config
                        onboardingListener?.onOnboardingAction(
                            section = section.sectionInfo,
                            onboardingConfig = config,
                            onboardingsCountElement = OnboardingsCountElement(
                                action.element.id,
                                false,
                                true,
                                listOf(OnboardingsCountAction(actionConfig.id, true)),
                            ),
                            onboardingElementActionConfig = actionConfig,
                            onboardingElementActionIndex = action.element.indexOf(actionConfig),
                            isNeedToHandle = true,
                            slug = slug,
                        )
                    }

                    is BannerCommunicationPagerAction.OnLinkClick -> openBrowser(context, action.url, withChooser = false)

                    else -> Unit
                }
            }
        }
        /*
        Обновляем параметры баннрных секций, когда будут получены данные
         */
        when (state.sectionItemsState.value) {
            // храним первый элемент
            is Success<*>, is Pending<*> -> {
                // The slot is whatever item getOrNull yields, and it can be null, in which case
                // nothing is submitted.
                currentSlot.value =
                    state.sectionItemsState.value.getOrNull()?.item
                currentSlot.value?.let { slot ->
                    val elements = slot.elements
                    // For example, elements [A, B, C] submit [A] and an empty list submits an
                    // empty list; this repeats on every recomposition in these two states.
                    val first = if (elements.isNotEmpty()) {
                        persistentListOf(elements.first())
                    } else {
                        persistentListOf<OnboardingConfigElement>()
                    }
                    store.handle(
                        BannerCommunicationPagerAction.SubmitNewList(
                            config = slot,
                            elements = first,
                        )
                    )
                }
            }

            else -> Unit
        }

        // Returning here skips only the pager, and the two effects above stay registered.
        val bigBannerState = state.bigBannerState.value ?: return

        PremierTheme {
            // Pager events go back into store.handle, and the store's state is collected with
            // lifecycle awareness.
            BannerCommunicationPager(
                state = store.state().collectAsStateWithLifecycle(),
                bannerState = bigBannerState,
                sidePadding = height,
                noSidePadding = isVisible,
                listener = store::handle,
                onPageSelected = onPageSelected,
            )
        }
    }
}

/**
 * Builds the section's next item after a close by keeping the first element that differs from the
 * closed one. For example, [A, B, C] with A closed gives [B]. Then [B] with B closed gives an
 * empty list, and a null current keeps the first element.
 */
private fun updateSectionList(
    config: OnboardingConfig,
    elements: List<OnboardingConfigElement>,
    current: OnboardingConfigElement?,
    info: GallerySectionInfo,
    updateSectionItem: (GallerySectionInfo, States<ShowcaseItem<OnboardingConfig>>) -> Unit,
) {
    // оставляем первый элемент, отличный от текущего
    val nextElements = elements.firstOrNull { it != current }?.let { listOf(it) } ?: emptyList()
    // copy changes only the element list and keeps the rest of the config.
    val updated = config.copy(elements = nextElements)
    // The new item is always reported as Success, under the config's onboardingId.
    updateSectionItem(info, Success(ShowcaseItem.ShowcaseBannerItem(updated, updated.onboardingId)))
}
