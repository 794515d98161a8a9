/*
 * Comment-loading exceptions: one shared object for no comments, one class carrying any other
 * message.
 */
package gpm.tnt_premier.domain.entity.error

sealed class ErrorComments(message: String): RuntimeException(message) {
    object ErrorCommentsEmpty: ErrorComments(message = "No comments for this stream")
    class ErrorCommentsUnknown(message: String): ErrorComments(message = message)
}
