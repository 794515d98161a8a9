/*
 * Immutable value pairing a scroll index with an optional child identifier.
 */
package one.premier.video.presentationlayer.videos

data class ScrollData(
    val scrollIdx: Int,
    val childId: String?
)
