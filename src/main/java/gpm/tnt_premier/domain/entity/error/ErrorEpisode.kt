/*
 * Episode-lookup exceptions; all are singletons except CurrentEpisodeIsLastOnPage, which carries a
 * next value.
 */
package gpm.tnt_premier.domain.entity.error

sealed class ErrorEpisode() : RuntimeException() {
    object CurrentEpisodeIsLast : ErrorEpisode()
    class CurrentEpisodeIsLastOnPage(val next: String) : ErrorEpisode()
    object CurrentEpisodeNotFound : ErrorEpisode()
    object NextEpisodeNotFound : ErrorEpisode()
}
