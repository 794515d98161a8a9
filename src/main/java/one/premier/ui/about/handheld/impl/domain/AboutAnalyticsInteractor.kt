/*
 * Sends a page-view analytics event for the about screen on each call.
 */
package one.premier.ui.about.handheld.impl.domain

import gpm.tnt_premier.feature.analytics.events.PageViewEvent

class AboutAnalyticsInteractor {

    fun trackAboutPageView() {
        PageViewEvent("me/info/about").send()
    }
}
