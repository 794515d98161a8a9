/*
 * A String DataProvider, registered through registerDeviceIdProvider as the device ID source.
 */
package ru.renritec.adsdk.api.dataproviders.model

import ru.renritec.adsdk.api.dataproviders.model.base.DataProvider

public interface DeviceIdProvider : DataProvider<String>
