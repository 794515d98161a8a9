package one.premier.features.advertise

import one.premier.features.advertise.google.GoogleParamsProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * One shared advertising parameters provider, backed by Google's advertising id.
 */
val advertiseModule = module {
    single<IParamsProvider> { GoogleParamsProvider(androidContext()) }
}
