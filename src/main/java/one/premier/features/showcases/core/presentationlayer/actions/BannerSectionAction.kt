/*
 * Defines the closed set of actions a banner section can raise. Each subtype overrides sectionInfo
 * from SectionAction, so any consumer can tell which gallery section an action belongs to. Because
 * the class is sealed, a when over BannerSectionAction can be exhaustive.
 */
package one.premier.features.showcases.core.presentationlayer.actions

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import one.premier.features.onboardings.api.presentation.banner.FucusedElement
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

sealed class BannerSectionAction : SectionAction {

    data class UpdateSectionFocus(
        val isFocused: Boolean,
        val hasFocus: Boolean,
        override val sectionInfo: GallerySectionInfo
    ) : BannerSectionAction()

    /**
     * Unlike its siblings this is not a data class, so two instances are equal only when they are
     * the same object, even if both hold the same States value.
     */
    class UpdateSectionItem(
        val sectionItemsState: States<ShowcaseItem<OnboardingConfig>>,
        override val sectionInfo: GallerySectionInfo
    ) : BannerSectionAction()

    data class Data(
        val config: OnboardingConfig,
        override val sectionInfo: GallerySectionInfo
    ) : BannerSectionAction()

    data class ShownElement(
        override val sectionInfo: GallerySectionInfo
    ) : BannerSectionAction()

    data class OnPageShown(
        val index: Int,
        override val sectionInfo: GallerySectionInfo
    ) : BannerSectionAction()

    data class OnScroll(
        val inProgress: Boolean,
        override val sectionInfo: GallerySectionInfo
    ) : BannerSectionAction()

    data class OnPageSelected(
        val index: Int,
        override val sectionInfo: GallerySectionInfo
    ) : BannerSectionAction()

    data class FocusElement(
        val element: FucusedElement,
        override val sectionInfo: GallerySectionInfo
    ) : BannerSectionAction()

    /**
     * animateScroll defaults to true, so a caller passes false only to move to targetPage without
     * animation.
     */
    data class SelectPage(
        val targetPage: Int,
        override val sectionInfo: GallerySectionInfo,
        val animateScroll: Boolean = true
    ) : BannerSectionAction()

    data class OnClose(
        override val sectionInfo: GallerySectionInfo
    ) : BannerSectionAction()
}
