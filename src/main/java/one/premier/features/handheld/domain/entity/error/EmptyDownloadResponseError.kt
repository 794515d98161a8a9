/*
 * An exception that carries only a video id, with no message or cause set.
 */
package one.premier.features.handheld.domain.entity.error

internal class EmptyDownloadResponseError(val videoId: String) : RuntimeException()
