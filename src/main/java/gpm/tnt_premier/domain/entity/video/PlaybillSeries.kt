package gpm.tnt_premier.domain.entity.video

import K8.b

/**
 * sitcomNO is a nullable string; null-check and parse before any numeric use.
 */
data class PlaybillSeries(
    @b("sitcomNO") val sitcomNO: String?
)
