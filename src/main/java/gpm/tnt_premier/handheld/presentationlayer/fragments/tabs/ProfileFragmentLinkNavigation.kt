/*
 * Opens a link by replacing the current screen with a web view fragment; nothing happens when the
 * fragment has no navigator.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import gpm.tnt_premier.presentationlayer.fragments.WebViewFragment

private class ProfileFragmentLinkNavigation(
    private val fragment: ProfileFragment
) : (String) -> Unit {
    override fun invoke(link: String) {
        fragment.navigator?.replace(WebViewFragment.newInstance(link))
    }
}
