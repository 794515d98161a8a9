/*
 * Function object that, on each call, asks Injector for a ScreenResultDispatcher for the receiver;
 * the cast throws on any other result.
 */
package gpm.tnt_premier.presentationlayer.fragments

import one.premier.base.injector.Injector
import one.premier.base.navigation.ScreenResultDispatcher

class SubscriptionDialogFragmentScreenResultLazy(private val receiver: Any) : () -> ScreenResultDispatcher {

    override fun invoke(): ScreenResultDispatcher {
        return Injector.inject(receiver, ScreenResultDispatcher::class.java) as ScreenResultDispatcher
    }
}
