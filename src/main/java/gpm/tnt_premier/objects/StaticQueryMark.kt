/*
 * String constants for static queries; the film-videos value is built from the header key, a colon
 * and a path.
 */
package gpm.tnt_premier.objects

object StaticQueryMark {

    const val HEADER_KEY = "static_query"

    const val CONFIG_QUERY_FILM_VIDEOS = "$HEADER_KEY:metainfo/tv/video"
}
