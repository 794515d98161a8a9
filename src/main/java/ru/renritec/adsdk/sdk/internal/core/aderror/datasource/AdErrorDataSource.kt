/*
 * Contract for requesting an ad error URL and getting back an integer Result.
 */
package ru.renritec.adsdk.sdk.internal.core.aderror.datasource

interface AdErrorDataSource {

    suspend fun callUrl(url: String): Result<Int>

}
