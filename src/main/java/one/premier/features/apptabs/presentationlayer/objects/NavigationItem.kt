/*
 * Turns a tab bar entry from the profile config into the TabIcon for its active or inactive state.
 * Both mappers build the icon the same way.
 */
package one.premier.features.apptabs.presentationlayer.objects

import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.account.findActiveImage
import gpm.tnt_premier.objects.account.findNotActiveImage

/**
 * When findActiveImage returns null, url falls back to empty and width and height stay null, so a
 * TabIcon is still returned.
 */
fun ProfileConfigResponse.Result.TabBar.toActiveTabIcon(): TabIcon {
    val findImage = this.findActiveImage()
    return TabIcon(url = findImage?.url ?: "", width = findImage?.width, height = findImage?.height)
}

fun ProfileConfigResponse.Result.TabBar.toNotActiveTabIcon(): TabIcon {
    val findImage = this.findNotActiveImage()
    return TabIcon(url = findImage?.url ?: "", width = findImage?.width, height = findImage?.height)
}
