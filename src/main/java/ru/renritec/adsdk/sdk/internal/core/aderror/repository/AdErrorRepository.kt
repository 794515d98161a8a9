/*
 * Contract for reporting one error code to a set of tracking URLs.
 */
package ru.renritec.adsdk.sdk.internal.core.aderror.repository

interface AdErrorRepository {

    fun trackErrors(urls: Collection<String>?, errorCode: Int)

}
