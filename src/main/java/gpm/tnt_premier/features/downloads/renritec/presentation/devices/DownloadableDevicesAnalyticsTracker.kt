/*
 * Sends a page-view analytics event for the "me/settings/devices" page whenever trackPage is
 * called.
 */
package gpm.tnt_premier.features.downloads.renritec.presentation.devices

import gpm.tnt_premier.feature.analytics.events.PageViewEvent

class DownloadableDevicesAnalyticsTracker {

    fun trackPage() {
        PageViewEvent("me/settings/devices").send()
    }
}
