package gpm.tnt_premier.domain.entity.appinfo

import K8.b

/**
 * All three fields are nullable, so callers must handle any of them being absent.
 */
data class IpInfoResponse(
    @b("ip") val ip: String?,
    @b("country") val country: String?,
    @b("cc") val shortCountry: String?
)
