/*
 * Triggers account synchronisation on the injected account storage and reports the call as done.
 */
package ru.ralveto.sdk.anchor.businesslayer

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.datalayer.AccountStorageController
import ru.ralveto.sdk.datalayer.IAccountStorage

internal class SyncAccountsRequest : AbstractRequest<Boolean>() {

    private val accountStorage: IAccountStorage by lazy { GidServiceLocator.inject(IAccountStorage::class.java) }

    @Throws(
        AuthenticatorException::class,
        OperationCanceledException::class,
        IOException::class,
        JSONException::class
    )
    override fun execute(): Boolean {
        (accountStorage as? AccountStorageController)?.syncAccounts()
        return true
    }
}
