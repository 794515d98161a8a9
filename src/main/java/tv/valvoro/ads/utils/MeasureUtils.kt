/*
 * Runs a suspend block and returns its wall-clock duration in milliseconds.
 */
package tv.valvoro.ads.utils

suspend fun measureAdLoadingTime(payload: suspend () -> Unit): Long {
    val start = System.currentTimeMillis()
    payload()
    return (System.currentTimeMillis() - start)
}
