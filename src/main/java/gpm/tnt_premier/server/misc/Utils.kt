/*
 * Returns true only for an ApiException whose code is 400 through 499; null and other throwables
 * give false.
 */
package gpm.tnt_premier.server.misc

import gpm.tnt_premier.objects.ApiException

fun Throwable?.isClientError(): Boolean {
    val range = 400 until 500
    return (this as? ApiException)?.code in range
}
