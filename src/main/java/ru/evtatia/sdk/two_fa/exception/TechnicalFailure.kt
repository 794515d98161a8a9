package ru.evtatia.sdk.two_fa.exception

import kotlinx.parcelize.Parcelize

/**
 * Any failure the resolver has no closer class for; error carries the original exception message,
 * which may be null.
 */
@Parcelize
data class TechnicalFailure(val error: String? = null) : Failure()
