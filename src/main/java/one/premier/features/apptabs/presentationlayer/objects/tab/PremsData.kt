/*
 * Tab data carrying an optional video id, fixed at construction; the bar passes to TabData.
 */
package one.premier.features.apptabs.presentationlayer.objects.tab

import gpm.tnt_premier.objects.tab.TabData
import gpm.tnt_premier.objects.account.ProfileConfigResponse

class PremsData(
    bar: ProfileConfigResponse.Result.TabBar,
    val videoId: String?
) : TabData(bar)
