/*
 * Returns the storage type reported by the injected IAccountStorage; the request adds no logic of
 * its own around that call.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidDictionary
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IAccountStorage

internal class StorageTypeRequest : AbstractRequest<GidDictionary.StorageType>() {

    private val accountStorage: IAccountStorage by GidServiceLocator.inject()

    override fun execute(): GidDictionary.StorageType = accountStorage.getStorageType()
}
