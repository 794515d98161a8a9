package com.dorsaren.core

/**
 * Thrown to the caller of a request when handling it failed; the original failure is the cause.
 */
class TeleportRequestException(cause: Throwable) : Exception(cause)
