package one.premier.features.apptabs.presentationlayer.objects.tab

import gpm.tnt_premier.objects.tab.ProfileData
import gpm.tnt_premier.objects.tab.TabData
import gpm.tnt_premier.objects.account.ProfileConfigResponse

/**
 * The profile tab with what its screen is opened for (ProfileFragmentCompose's arguments); null
 * when it is opened for nothing in particular.
 */
class ProfileTabData(
    bar: ProfileConfigResponse.Result.TabBar,
    val profileData: ProfileData?
) : TabData(bar)
