package ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.wheninitialized

import android.app.Application
import ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.base.InternalDataProvider

/**
 * Извлекаем идентификатор (имя пакета) приложения, в котором используется R-AdSDK
 * */
internal class AppIdProvider(application: Application) :
    InternalDataProvider<String> {

    /**
     * The package name is read once at construction and kept.
     */
    private val appId = application.packageName

    override fun getData(): String = appId
}
