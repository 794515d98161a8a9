/*
 * Function object that, on each call, asks Injector for an AccountManager for the receiver; the
 * cast throws on any other result.
 */
package gpm.tnt_premier.presentationlayer.fragments

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import one.premier.base.injector.Injector

class SubscriptionDialogFragmentAccountManagerLazy(private val receiver: Any) : () -> AccountManager {

    override fun invoke(): AccountManager {
        return Injector.inject(receiver, AccountManager::class.java) as AccountManager
    }
}
