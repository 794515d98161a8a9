/*
 * Keeps a player view id that changes only when generate is called.
 */
package one.premier.features.player.statanalytics.handheld.providers

class PlayerViewIdHolder {
    /**
     * Empty until generate is first called.
     */
    private var playerViewId: String = ""

    fun generate() {
        // Each call replaces the id with the string form of a new random UUID.
        val playerViewId = java.util.UUID.randomUUID().toString()
        this.playerViewId = playerViewId
    }

    fun get(): String = playerViewId
}
