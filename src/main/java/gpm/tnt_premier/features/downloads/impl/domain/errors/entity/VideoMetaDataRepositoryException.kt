/*
 * Closed set of payload-free errors that a video metadata repository can report, distinguished by
 * subtype.
 */
package gpm.tnt_premier.features.downloads.impl.domain.errors.entity

sealed class VideoMetaDataRepositoryException : Exception() {
    class NoSuchVideoException : VideoMetaDataRepositoryException()
    class OutOfMemoryException : VideoMetaDataRepositoryException()
    class UnknownException : VideoMetaDataRepositoryException()
}
