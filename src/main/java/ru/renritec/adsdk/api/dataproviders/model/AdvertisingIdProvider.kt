/*
 * A String DataProvider, registered through registerAdvertisingIdProvider as the advertising ID
 * source.
 */
package ru.renritec.adsdk.api.dataproviders.model

import ru.renritec.adsdk.api.dataproviders.model.base.DataProvider

public interface AdvertisingIdProvider : DataProvider<String>
