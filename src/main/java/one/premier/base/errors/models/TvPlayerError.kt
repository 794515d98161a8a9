/*
 * Sealed exception with four singleton cases; being data objects gives each a readable toString.
 */
package one.premier.base.errors.models

sealed class TvPlayerError : RuntimeException() {

    data object Renderer : TvPlayerError()
    data object Timeout : TvPlayerError()
    data object DRM : TvPlayerError()
    data object Unknown : TvPlayerError()
}
