package ru.evtatia.sdk.two_fa.exception

import kotlinx.parcelize.Parcelize

/**
 * The request is still being processed (or timed out while waiting); retryAfter is the wait the
 * server asks for before the next attempt, null when it gave none.
 */
@Parcelize
data class ProcessingRequestFailure(
    val error: String? = null,
    val retryAfter: Int? = null,
) : Failure()
