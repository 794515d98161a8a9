/*
 * Extension functions that turn nullable network response objects into view-layer Avatar, Profile,
 * ProfileWithUserInfo and Restriction values. Each walks the nested result chain with safe calls
 * and fills gaps with defaults: empty strings, avatar id 0, or an empty list when items are null.
 * The functions are independent of each other and need no call order.
 */
package gpm.tnt_premier.domain.entity.profile

import gpm.tnt_premier.domain.entity.api.gpmUma.auth.AuthDeviceResponse
import gpm.tnt_premier.domain.entity.profile.avatar.ResponseAvatar
import gpm.tnt_premier.domain.entity.profile.profilerestriction.ResponseProfileRestriction
import gpm.tnt_premier.domain.entity.profile.selectprofile.ResponseProfileSelect
import gpm.tnt_premier.domain.entity.profile.viewLayer.Avatar
import gpm.tnt_premier.domain.entity.profile.viewLayer.Profile
import gpm.tnt_premier.domain.entity.profile.viewLayer.ProfileWithUserInfo
import gpm.tnt_premier.domain.entity.profile.viewLayer.Restriction

/**
 * Yields an empty list when result or items is null; an item with no image maps to Avatar(id, "").
 */
fun ResponseAvatar.getAvatars() =
    (this.result?.items ?: mutableListOf()).map { Avatar(it.id ?: 0, it.image?.url.orEmpty()) }

/**
 * Reads each field from result.device.profile; if any link in that chain is null, that field falls
 * back to its default.
 */
fun ResponseProfileSelect.getProfile(): ProfileWithUserInfo {
    val id = this.result?.device?.profile?.id.orEmpty()
    val title = this.result?.device?.profile?.title.orEmpty()
    val restriction = this.result?.device?.profile?.restriction.orEmpty()
    val restrictionItem = RestrictionItem(this.result?.device?.profile?.restrictionItem?.id.orEmpty(), this.result?.device?.profile?.restrictionItem?.title.orEmpty())
    val avatar = Avatar(this.result?.device?.profile?.avatar?.id ?: 0, this.result?.device?.profile?.avatar?.image?.url.orEmpty())
    // A missing flag counts as protected here, unlike isProfileProtected below, which answers
    // false when nothing is found.
    val protected = this.result?.device?.profile?.`protected` ?: true
    val main = this.result?.device?.profile?.main ?: false
    // True only when the response carried a profile object, so callers can tell real data from the
    // all-default fallback.
    val isMainFromResponse = this.result?.device?.profile != null

    return ProfileWithUserInfo(id, title, restriction, restrictionItem, avatar, protected, main, isMainFromResponse)
}

/**
 * Here result and each item's restrictionItem are read directly, so they must be present; items,
 * avatar and image fall back to defaults.
 */
fun ProfileResponse.getProfiles() : List<Profile> =
    (this.result.items ?: mutableListOf()).map {
        Profile(
            id = it.id,
            title = it.title,
            restriction = it.restriction,
            restrictionItem = RestrictionItem(it.restrictionItem.id.orEmpty(), it.restrictionItem.title),
            avatar = Avatar(it.avatar?.id ?: 0, it.avatar?.image?.url.orEmpty()),
            hasPin = it.`protected`,
            isMain = it.main,
        )
    }

fun ResponseProfileRestriction.getRestrictions() =
    (this.result?.items ?: mutableListOf()).map { Restriction(it.value, it.title.orEmpty()) }

/**
 * With duplicate ids the first match decides; an unknown id or a null items list gives false.
 */
fun ProfileResponse.isProfileProtected(profileId: String): Boolean =
    this.result.items
        ?.filter { it.id == profileId } // filter by profileId
        ?.firstOrNull() // get found
        ?.`protected` ?: false // take protected parameter from profile, false by default

/**
 * Same mapping as ResponseProfileSelect.getProfile, except the main flag is read from isMain;
 * protected still defaults to true when absent.
 */
fun AuthDeviceResponse.getProfile(): ProfileWithUserInfo {
    val id = this.result?.device?.profile?.id.orEmpty()
    val title = this.result?.device?.profile?.title.orEmpty()
    val restriction = this.result?.device?.profile?.restriction.orEmpty()
    val restrictionItem = RestrictionItem(this.result?.device?.profile?.restrictionItem?.id.orEmpty(), this.result?.device?.profile?.restrictionItem?.title.orEmpty())
    val avatar = Avatar(this.result?.device?.profile?.avatar?.id ?: 0, this.result?.device?.profile?.avatar?.image?.url.orEmpty())
    val protected = this.result?.device?.profile?.`protected` ?: true
    val main = this.result?.device?.profile?.isMain ?: false
    val isMainFromResponse = this.result?.device?.profile != null

    return ProfileWithUserInfo(id, title, restriction, restrictionItem, avatar, protected, main, isMainFromResponse)
}
