/*
 * Registers the pin code parts in Koin: one shared ContentAccessManager and one shared
 * PincodeChecker for the app, and a new PinCodeErrorMessageMapper for every injection.
 */
package one.premier.features.pincode

import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.pincode.domain.PinCodeErrorMessageMapper
import one.premier.features.pincode.domain.PincodeChecker
import org.koin.core.module.Module
import org.koin.dsl.module

val pinCodeModule: Module = module {
    single { ContentAccessManager() }
    single { PincodeChecker() }
    factory { PinCodeErrorMessageMapper() }
}
