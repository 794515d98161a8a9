/*
 * Profile subtype that adds a containProfiles flag and keeps the base behaviour unchanged.
 */
package gpm.tnt_premier.domain.entity.profile.viewLayer

import gpm.tnt_premier.domain.entity.profile.RestrictionItem

/**
 * isAfterDelete is not passed through, so it always starts false.
 */
class ProfileWithUserInfo(
    id: String,
    title: String,
    restriction: String,
    restrictionItem: RestrictionItem,
    avatar: Avatar,
    hasPin: Boolean,
    isMain: Boolean,
    val containProfiles: Boolean,
): Profile(
    id,
    title,
    restriction,
    restrictionItem,
    avatar,
    hasPin,
    isMain,
)
