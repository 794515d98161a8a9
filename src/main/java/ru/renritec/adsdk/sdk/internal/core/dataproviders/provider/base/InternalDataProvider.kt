package ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.base

import androidx.annotation.RestrictTo
import ru.renritec.adsdk.api.dataproviders.model.base.DataProvider

/**
 * Отдельный интерфейс для реализации провайдеров данных внутри R-AdSDK
 * */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal interface InternalDataProvider<T> : DataProvider<T> {
    /**
     * Implementations either compute data on each read or return a value fixed at construction.
     */
    override fun getData(): T
}
