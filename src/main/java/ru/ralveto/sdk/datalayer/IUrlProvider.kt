/*
 * Supplies endpoint URLs and a write key as strings; GoyaApi reads getGoyaUrl.
 */
package ru.ralveto.sdk.datalayer

internal interface IUrlProvider {
    fun getTrackingReceiverUrl(): String
    fun getAntifraudUrl(): String
    fun getGoyaUrl(): String
    fun getWriteKey(): String
}
