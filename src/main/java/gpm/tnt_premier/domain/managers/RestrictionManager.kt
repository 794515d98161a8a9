package gpm.tnt_premier.domain.managers

/**
 * The gpm name of the download and playback restriction checks; the members are those of
 * [one.premier.features.handheld.domain.managers.RestrictionManager].
 */
interface RestrictionManager : one.premier.features.handheld.domain.managers.RestrictionManager
