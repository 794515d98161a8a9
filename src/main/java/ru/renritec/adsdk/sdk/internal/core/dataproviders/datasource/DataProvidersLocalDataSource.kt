/*
 * Holds registered providers in a fixed-size list indexed by DataProviderType value, shared across
 * threads.
 */
package ru.renritec.adsdk.sdk.internal.core.dataproviders.datasource

import androidx.annotation.AnyThread
import ru.renritec.adsdk.api.dataproviders.model.base.DataProvider
import ru.renritec.adsdk.sdk.internal.core.dataproviders.internal.model.DataProviderType
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Сохранение данных работы с провайдерами
 */
internal class DataProvidersLocalDataSource : DataProvidersDataSource {

    /**
     * Starts with PROVIDERS_COUNT null slots and never changes size, so any key outside 0..8
     * throws IndexOutOfBoundsException.
     */
    private val providers = CopyOnWriteArrayList<DataProvider<*>?>(
        arrayOfNulls(DataProviderType.PROVIDERS_COUNT)
    )

    @AnyThread
    override fun getDataProvider(@DataProviderType type: Int): DataProvider<*>? = providers[type]

    @AnyThread
    override fun registerDataProvider(@DataProviderType type: Int, provider: DataProvider<*>?) {
        // Replaces any earlier provider; each write copies the backing array.
        providers[type] = provider
    }
}
