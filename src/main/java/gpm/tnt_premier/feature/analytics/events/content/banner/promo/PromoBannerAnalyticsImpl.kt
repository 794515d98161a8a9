/*
 * Turns a promo item and its index into a banner analytics event and sends it. A targeted banner
 * on the main screen yields a targeted-banner event carrying onboarding and campaign data. Any
 * other click falls back to the plain banner click event, while a show for any other banner sends
 * nothing. The index is sent as a string, either as the element id or as the list position.
 */
package gpm.tnt_premier.feature.analytics.events.content.banner.promo

import gpm.tnt_premier.objects.ResultsItemPromo

class PromoBannerAnalyticsImpl : PromoBannerAnalytics {

    override fun sendClickEvent(
        promoItem: ResultsItemPromo,
        index: Int,
        hasContentType: Boolean,
        isMainScreen: Boolean,
        buttonName: String?,
    ) {
        // Both conditions are required, so a targeted banner on any other screen is reported as a
        // plain banner click.
        if (promoItem.isTargetBanner && isMainScreen) {
            // An explicit buttonName wins, and the promo title is used only when it is null.
            TargetBannerContentElementClick(
                onboardingId = promoItem.onboardingId,
                onboardingName = promoItem.onboardingName,
                buttonName = buttonName ?: promoItem.title,
                url = promoItem.promoTarget,
                campaignId = promoItem.campaignId,
                campaignName = promoItem.campaignName,
                campaignMarks = promoItem.campaignMarks,
                campaignActivateDate = promoItem.campaignActivateDate,
                campaignInactivateDate = promoItem.campaignInactivateDate,
                elementId = index.toString(),
                hasContentType = hasContentType
            )
        } else {
            // The if/else is an expression, so whichever event is built receives the single send()
            // call below.
            BannerContentElementClick(
                channelId = promoItem.tvId?.toString(),
                contentInListPosition = index.toString(),
                contentType = promoItem.type?.name,
                contentAgeRestriction = null,
                abVariant = promoItem.responseModelTag,
            )
        }.send()
    }

    override fun sendShowEvent(
        promoItem: ResultsItemPromo,
        index: Int,
        hasContentType: Boolean,
        isMainScreen: Boolean,
    ) {
        if (promoItem.isTargetBanner && isMainScreen) {
            TargetBannerContentElementShow(
                onboardingId = promoItem.onboardingId,
                onboardingName = promoItem.onboardingName,
                campaignId = promoItem.campaignId,
                campaignName = promoItem.campaignName,
                campaignMarks = promoItem.campaignMarks,
                campaignActivateDate = promoItem.campaignActivateDate,
                campaignInactivateDate = promoItem.campaignInactivateDate,
                elementId = index.toString(),
                hasContentType = hasContentType
            ).send()
        }
    }
}
