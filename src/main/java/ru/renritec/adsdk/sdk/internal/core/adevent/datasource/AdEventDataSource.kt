/*
 * Contract for requesting an ad event tracking URL and getting back an integer Result.
 */
package ru.renritec.adsdk.sdk.internal.core.adevent.datasource

internal interface AdEventDataSource {

    suspend fun callUrl(url: String): Result<Int>

}
