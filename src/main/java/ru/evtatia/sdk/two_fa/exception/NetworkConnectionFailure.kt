/*
 * Parcelable connection failure, the only failure executeWithRetry retries on.
 */
package ru.evtatia.sdk.two_fa.exception

import kotlinx.parcelize.Parcelize

@Parcelize
data class NetworkConnectionFailure(val error: String? = null) : Failure()
