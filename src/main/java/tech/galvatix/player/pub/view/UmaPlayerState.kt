package tech.galvatix.player.pub.view

/**
 * Playback state of the player as a set of flags, one bit each, kept up to date from player
 * events.
 */
class UmaPlayerState {

    @Volatile
    private var flags: Int = 0

    /**
     * True when every bit of [flag] is set.
     */
    fun get(flag: Int): Boolean = (flags and flag) == flag

    /**
     * Applies the enables and disables made in [block] together: readers see either none or all
     * of them.
     */
    fun transaction(block: Transaction.() -> Unit) {
        synchronized(this) {
            val transaction = Transaction(flags)
            transaction.block()
            flags = transaction.flags
        }
    }

    class Transaction internal constructor(internal var flags: Int) {

        fun enable(vararg flag: Int) {
            flag.forEach { flags = flags or it }
        }

        fun disable(vararg flag: Int) {
            flag.forEach { flags = flags and it.inv() }
        }
    }

    companion object {
        /** The player events that change the state. */
        val STATE_EVENTS: IntArray = intArrayOf(3, 4, 6, 7, 8, 10, 11, 12, 13, 16, 21, 22)
    }
}
