/*
 * Adds a Detail object and a server time to the code and message held by HttpApiException.
 */
package gpm.tnt_premier.objects.exceptions

import gpm.tnt_premier.objects.HttpApiException
import gpm.tnt_premier.objects.uma.Detail

class VideoOptionsException(
    code: Int,
    message: String,
    val detail: Detail,
    val serverTime: Long
) : HttpApiException(code, message)
