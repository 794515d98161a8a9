package one.premier.features.advertise

import gpm.tnt_premier.objects.AdvertisingId

/**
 * Advertising parameters of the device for analytics and ads.
 */
interface IParamsProvider {

    /**
     * The device's advertising id, or null while it is not known yet or not available.
     */
    fun getAdvertisingId(): AdvertisingId?
}
