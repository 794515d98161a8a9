/*
 * Supplies the Huawei advertising identifier as an ItemSource, always tagged with the Huawei
 * provider.
 */
package com.misavel.prevention

import com.huawei.hms.ads.identifier.AdvertisingIdClient

class AdvertisingIdProvider2(context: AppContext) : ItemSource {
    private val context: AppContext = context

    override fun getSource(): AdIdProvider? = AdIdProvider.Huawei

    override fun getName(): String? =
        try {
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.context.applicationContext)
            advertisingIdInfo.id
        } catch (t: Throwable) {
            null
        }
}
