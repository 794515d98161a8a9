package one.premier.ui.profile.help.handheld.impl.domain

import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.ProfileHelpListItemClickEvent

/**
 * Each method builds and sends one event immediately; paths and item names are fixed literals, so
 * editing one changes what analytics receives.
 */
internal class HelpAnalyticsInteractor {
    fun trackHelpPageView() {
        PageViewEvent(path = "me/info").send()
    }

    fun trackFaqPageView() {
        PageViewEvent(path = "me/info/faq").send()
    }

    fun trackAgreementPageView() {
        PageViewEvent(path = "me/info/agreement").send()
    }

    fun trackPrivacyPageView() {
        PageViewEvent(path = "me/info/privacy").send()
    }

    /**
     * Item names are lowercase, underscore-separated identifiers; new items should keep that form.
     */
    fun trackFaqClick() {
        ProfileHelpListItemClickEvent(menuItemName = "chastye_voprosy").send()
    }

    fun trackAgreementClick() {
        ProfileHelpListItemClickEvent(menuItemName = "polzovatelskoe_soglashenie").send()
    }

    fun trackPrivacyClick() {
        ProfileHelpListItemClickEvent(menuItemName = "politika_konfidencialnosti").send()
    }

    fun trackFeedbackClick() {
        ProfileHelpListItemClickEvent(menuItemName = "obratnaya_svyaz").send()
    }

    fun trackAboutClick() {
        ProfileHelpListItemClickEvent(menuItemName = "o_prilozhenii").send()
    }
}
