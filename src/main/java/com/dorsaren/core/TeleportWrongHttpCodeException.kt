/*
 * An IOException that also carries the HTTP status code behind it.
 */
package com.dorsaren.core

import java.io.IOException

class TeleportWrongHttpCodeException(
    val code: Int,
    message: String
) : IOException(message)
