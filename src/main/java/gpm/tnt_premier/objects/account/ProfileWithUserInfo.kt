/*
 * Extends Profile with one extra flag, containProfiles, and passes every other constructor value
 * unchanged to Profile's constructor.
 */
package gpm.tnt_premier.objects.account

import gpm.tnt_premier.objects.account.profile.Avatar
import gpm.tnt_premier.objects.account.profile.RestrictionItem

class ProfileWithUserInfo(
        id: String,
        title: String,
        restriction: String,
        restrictionItem: RestrictionItem,
        avatar: Avatar,
        hasPin: Boolean,
        isMain: Boolean,
        val containProfiles: Boolean
) : Profile(id, title, restriction, restrictionItem, avatar, hasPin, isMain)
