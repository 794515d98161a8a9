/*
 * Records a click on a targeted banner by mapping onboarding and campaign data onto
 * TargetBannerContentEvent's generic fields with action "element_click". Campaign marks become
 * channel_id, the activate and inactivate dates become the category and subcategory ids, and the
 * element id becomes the list position. It then adds the transliterated button name as context and
 * the target link.
 */
package gpm.tnt_premier.feature.analytics.events.content.banner.promo

import gpm.tnt_premier.feature.analytics.misc.Transliterator

/**
 * Таргетированный баннер. Клик.
 */
class TargetBannerContentElementClick(
    onboardingId: Int?,
    onboardingName: String?,
    buttonName: String?,
    url: String?,
    campaignId: Int?,
    campaignName: String?,
    campaignMarks: String?,
    campaignActivateDate: String?,
    campaignInactivateDate: String?,
    elementId: String?,
    hasContentType: Boolean = false
) : TargetBannerContentEvent(
    action = "element_click",
    label = onboardingName,
    channelId = campaignMarks,
    contentCategoryId = campaignActivateDate,
    contentSubcategoryId = campaignInactivateDate,
    contentListPosition = elementId,
    contentListId = campaignId?.toString(),
    contentListName = campaignName,
    contentId = onboardingId?.toString(),
    hasContentType = hasContentType
) {

    init {
        // Transliterator.translit runs only for a non-null buttonName, and a null buttonName
        // reaches putIsNotEmpty as null.
        putIsNotEmpty("event_context", buttonName?.let { Transliterator.translit(it) })
        putIsNotEmpty("event_element_link", url)
    }
}
