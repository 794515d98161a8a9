package tech.galvatix.player.uma.model.visitor

/**
 * Read access to the current user profile, for requests that carry it.
 */
interface UmaPlayerProfileVisitor {
    val profile: String?
}
