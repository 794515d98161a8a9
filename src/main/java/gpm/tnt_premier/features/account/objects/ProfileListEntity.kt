package gpm.tnt_premier.features.account.objects

import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.AvatarFrame
import gpm.tnt_premier.objects.account.Profile

/**
 * Both fields are var, so one instance can be updated in place. The rest describe what the
 * current profile may do with the list; they default to nothing known.
 */
data class ProfileListEntity(
    var current: Profile,
    var list: List<Profile>,
    val avatars: List<Avatar> = emptyList(),
    val avatarFrames: List<AvatarFrame> = emptyList(),
    val isAbleToAddProfile: Boolean = false,
    val shouldLogout: Boolean = false,
    val currentProfileAgeRestriction: String? = null,
    val currentSubscriberId: String? = null,
)
