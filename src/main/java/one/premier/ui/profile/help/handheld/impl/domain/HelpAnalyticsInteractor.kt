/*
 * Sends analytics events for the help section. Each screen has its own page-view event, named by a
 * path under me/info. Each menu entry has its own list-item click event, named by a fixed context
 * string. Every method builds a new event and sends it at once. The class holds no state, so one
 * instance can serve all callers.
 */
package one.premier.ui.profile.help.handheld.impl.domain

import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.ProfileHelpListItemClickEvent

internal class HelpAnalyticsInteractor {
    fun trackHelpPageView() {
        PageViewEvent(screen = "me/info").send()
    }

    fun trackFaqPageView() {
        PageViewEvent(screen = "me/info/faq").send()
    }

    fun trackAgreementPageView() {
        PageViewEvent(screen = "me/info/agreement").send()
    }

    fun trackPrivacyPageView() {
        PageViewEvent(screen = "me/info/privacy").send()
    }

    /**
     * The context strings are literal values in the reported events, so editing one changes what
     * analytics receives.
     */
    fun trackFaqClick() {
        ProfileHelpListItemClickEvent(context = "chastye_voprosy").send()
    }

    fun trackAgreementClick() {
        ProfileHelpListItemClickEvent(context = "polzovatelskoe_soglashenie").send()
    }

    fun trackPrivacyClick() {
        ProfileHelpListItemClickEvent(context = "politika_konfidencialnosti").send()
    }

    fun trackFeedbackClick() {
        ProfileHelpListItemClickEvent(context = "obratnaya_svyaz").send()
    }

    fun trackAboutClick() {
        ProfileHelpListItemClickEvent(context = "o_prilozhenii").send()
    }
}
