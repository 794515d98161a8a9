package one.premier.features.profile

/**
 * Maps a profile to the entity of the profile switcher.
 */
interface ProfileToSwitchEntityMapper
