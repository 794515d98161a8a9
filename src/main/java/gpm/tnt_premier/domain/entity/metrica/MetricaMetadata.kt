/*
 * An immutable value that groups the device, user and session identifiers and compares them by
 * value.
 */
package gpm.tnt_premier.domain.entity.metrica

data class MetricaMetadata(
    val deviceId: String,
    val userId: String,
    val sessionId: String
)
