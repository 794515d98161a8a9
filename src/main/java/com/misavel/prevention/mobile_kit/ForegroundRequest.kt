package com.misavel.prevention.mobile_kit

/**
 * Interface for requesting that the application be moved to the foreground.
 */
interface ForegroundRequest {
    /**
     * Attempts to move the application to the foreground.
     *
     * @return `true` if the application was moved to the foreground, `false` otherwise.
     */
    fun moveAppToForeground(): Boolean
}
