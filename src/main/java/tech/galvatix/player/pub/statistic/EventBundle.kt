package tech.galvatix.player.pub.statistic

/**
 * Data sent with a player event: values stored under integer keys.
 */
class EventBundle {

    private val values = HashMap<Int, Any?>()

    fun put(key: Int, value: Any?) {
        values[key] = value
    }

    operator fun get(key: Int): Any? = values[key]

    override fun toString(): String = "EventBundle$values"
}
