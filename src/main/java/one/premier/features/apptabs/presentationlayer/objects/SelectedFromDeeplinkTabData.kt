/*
 * Holds the tab chosen from a deeplink, with nullable arguments so a tab can be selected without
 * any.
 */
package one.premier.features.apptabs.presentationlayer.objects

import gpm.tnt_premier.objects.tab.TabArgs

data class SelectedFromDeeplinkTabData (
    val tabId: String,
    val args: TabArgs?
)
