/*
 * Koin module that builds the payment launcher view model with its constructor arguments injected.
 */
package one.premier.handheld.presentationlayer.activities.payment

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val paymentLauncherModule = module {
    viewModelOf(::PaymentLauncherViewModel)
}
