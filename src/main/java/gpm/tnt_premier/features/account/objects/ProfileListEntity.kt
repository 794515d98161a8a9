package gpm.tnt_premier.features.account.objects

import gpm.tnt_premier.objects.account.Profile

/**
 * Both fields are var, so one instance can be updated in place.
 */
data class ProfileListEntity(
    var current: Profile,
    var list: List<Profile>,
)
