package gpm.tnt_premier.feature.analytics.events.content.banner.promo

/**
 * Таргетированный баннер. Показ.
 */
class TargetBannerContentElementShow(
    onboardingId: Int?,
    onboardingName: String?,
    campaignId: Int?,
    campaignName: String?,
    campaignMarks: String?,
    campaignActivateDate: String?,
    campaignInactivateDate: String?,
    elementId: String?,
    hasContentType: Boolean
) : TargetBannerContentEvent(
    action = "element_show",
    label = onboardingName,
    channelId = campaignMarks,
    contentCategoryId = campaignActivateDate,
    contentSubcategoryId = campaignInactivateDate,
    contentListPosition = elementId,
    contentListId = campaignId?.toString(),
    contentListName = campaignName,
    contentId = onboardingId?.toString(),
    hasContentType = hasContentType
)
