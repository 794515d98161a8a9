/*
 * Passes the profile avatar URL, possibly null, to the collapsing header; nothing runs when the
 * holder or handler is null.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import gpm.tnt_premier.objects.account.Profile

class AvatarLoader(private val fragment: ContentTabHeaderFragment) {
    suspend fun load(profile: Profile?) {
        fragment.holder?.collapsingHandler?.loadProfileAvatar(profile?.avatar?.url)
    }
}
