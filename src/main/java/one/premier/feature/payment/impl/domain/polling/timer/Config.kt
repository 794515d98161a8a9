/*
 * Holds a polling timer's state, where generation lets an otherwise equal config count as a
 * change.
 */
package one.premier.feature.payment.impl.domain.polling.timer

import kotlin.time.Duration

public data class Config(
    val isRunning: Boolean,
    val countDownTime: Duration,
    val interval: Duration,
    val generation: Int,
)
