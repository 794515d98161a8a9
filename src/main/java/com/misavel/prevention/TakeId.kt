/*
 * Event pairing a nullable adId with its AdIdProvider type.
 */
package com.misavel.prevention

internal data class TakeId(
        val adId: String?,
        val providerType: AdIdProvider
) : Event()
