package gpm.tnt_premier.domain.entity.details.movie

import K8.b

/**
 * sitcomNO is text, so "10" sorts before "9" unless parsed first.
 */
data class Series(
    @b("VODID") var vodid: String? = null,
    @b("sitcomNO") var sitcomNO: String? = null
)
