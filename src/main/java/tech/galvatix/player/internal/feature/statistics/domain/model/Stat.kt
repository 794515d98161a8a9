/*
 * Describes one statistic request, and count is an AtomicInteger so the counter can be changed in
 * place.
 */
package tech.galvatix.player.internal.feature.statistics.domain.model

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
