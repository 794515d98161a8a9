/*
 * Tells the analytics code whether the app runs on a TV, by asking the Android Context.
 */
package one.premier.feature.renritec.analytics.impl.data

import android.content.Context

import gpm.premier.component.presentationlayer.misc.isTv

import one.premier.feature.renritec.analytics.impl.domain.DeviceTypeRepository

internal class DeviceTypeRepositoryImpl(
    private val context: Context,
) : DeviceTypeRepository {
    override fun isTv() = context.isTv()
}
