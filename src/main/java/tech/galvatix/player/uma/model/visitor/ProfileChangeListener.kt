package tech.galvatix.player.uma.model.visitor

/**
 * Told when the config's profile changes; null when no profile is set.
 */
interface ProfileChangeListener {
    fun onProfileChanged(profile: String?)
}
