/*
 * Maps error codes and throttling waits to messages for the user.
 */
package ru.ralveto.sdk.exceptions

interface IExceptionMessageMatcher {

    fun getMessage(error: String?): String

    fun getThrottledMessage(exception: GidException, waitSeconds: Int): String
}
