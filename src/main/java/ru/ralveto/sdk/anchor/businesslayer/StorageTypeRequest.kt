/*
 * Reports the type string of the storage kind that the injected account storage says it uses.
 */
package ru.ralveto.sdk.anchor.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.datalayer.IAccountStorage

internal class StorageTypeRequest : AbstractRequest<String?>() {
    private val accountStorage: IAccountStorage by GidServiceLocator.inject()

    override fun execute(): String = accountStorage.getStorageType().type
}
