/*
 * Holds one compile-time constant: a pending-ads threshold of 1000 ms.
 */
package ru.renritec.adsdk.sdk.internal.adsdk.params

internal object ControlParams {
    internal const val PENDING_ADS_THRESHOLD_MS = 1000L
}
