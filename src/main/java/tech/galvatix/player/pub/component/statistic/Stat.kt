package tech.galvatix.player.pub.component.statistic

/**
 * A statistics tariff as the provider hands it over: a request to send after start seconds,
 * repeated count times every delay seconds (count 0 repeats without end).
 */
interface Stat {
    val name: String
    val urlTemplate: String?
    val start: Double
    val delay: Double
    val body: String?
    val method: String
    val count: Int
}
