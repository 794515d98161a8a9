package one.premier.feature.sport.entity

/**
 * When a broadcast that has not started yet begins: today, tomorrow or later.
 */
enum class BroadcastLaterState {
    TODAY,
    TOMORROW,
    LATER,
}
