/*
 * Builds an unchecked exception whose message names the source, then appends the given text.
 */
package gpm.tnt_premier.objects.exceptions

class NoTargetIdException(source: String, message: String): RuntimeException("NoTargetId error occurred in $source. $message") {
    companion object {
        const val TAG = "NoTargetIdException"
    }
}
