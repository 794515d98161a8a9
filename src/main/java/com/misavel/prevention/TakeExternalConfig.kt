/*
 * Event carrying a possibly absent external config and an optional failure cause.
 */
package com.misavel.prevention

internal data class TakeExternalConfig(
    val ext: ExternalConfig?,
    val cause: Throwable?
): Event2()
