package gpm.tnt_premier.domain.entity.details.channel

import K8.b

/**
 * Both lists may be null, not just empty; check before indexing.
 */
data class Picture (

    @b("icons")
    var icons: List<String>?   = null,

    @b("posters")
    var posters: List<String>? = null
)
