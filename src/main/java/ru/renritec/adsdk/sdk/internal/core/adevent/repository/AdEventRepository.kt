/*
 * Contract for reporting one ad event to a set of tracking URLs.
 */
package ru.renritec.adsdk.sdk.internal.core.adevent.repository

internal interface AdEventRepository {

    fun trackEvents(urls: Collection<String>?, event: String)

}
