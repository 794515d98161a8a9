package tech.galvatix.player.pub.model

/**
 * Profile identifier whose changes are passed to [onProfileChangeFun].
 */
class Profile(value: String) {

    internal var onProfileChangeFun: ((String) -> Unit)? = null

    /**
     * Current profile value. Setting it notifies [onProfileChangeFun].
     */
    var value: String = value
        set(newValue) {
            field = newValue
            // Runs after the field is updated. The constructor value never triggers it.
            onProfileChangeFun?.invoke(newValue)
        }
}
