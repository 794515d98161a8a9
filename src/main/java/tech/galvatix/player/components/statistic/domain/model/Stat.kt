/*
 * Holds one statistic rule: request template, body, uppercase method, start, delay, and an atomic
 * repeat counter.
 */
package tech.galvatix.player.components.statistic.domain.model

import java.util.concurrent.atomic.AtomicInteger

internal class Stat(
    val name: String,
    val urlTemplate: String?,
    val start: Double,
    val delay: Double,
    val body: String?,
    val method: String,
    val count: AtomicInteger,
    val isInfinityRepeat: Boolean
)
