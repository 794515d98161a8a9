/*
 * Sends a map of analytics parameters and returns nothing; GoyaApi implements it.
 */
package ru.ralveto.sdk.datalayer

internal interface IGoyaApi {
    fun sendGoyaAnalytics(params: Map<String, String>)
}
