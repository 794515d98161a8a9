/*
 * Tells whether the app runs on a TV.
 */
package one.premier.feature.renritec.analytics.impl.domain

internal interface DeviceTypeRepository {
    fun isTv(): Boolean
}
