/*
 * Stores and looks up data providers by DataProviderType key; registering null clears a slot.
 */
package ru.renritec.adsdk.sdk.internal.core.dataproviders.datasource

import ru.renritec.adsdk.api.dataproviders.model.base.DataProvider
import ru.renritec.adsdk.sdk.internal.core.dataproviders.internal.model.DataProviderType

internal interface DataProvidersDataSource {

    fun getDataProvider(@DataProviderType type: Int) : DataProvider<*>?
    fun registerDataProvider(@DataProviderType type: Int, provider: DataProvider<*>?)
}
