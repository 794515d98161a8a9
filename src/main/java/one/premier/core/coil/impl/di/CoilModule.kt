package one.premier.core.coil.impl.di

import one.premier.core.coil.impl.data.initializer.CoilInitializerImpl
import one.premier.core.coil.impl.domain.initializer.CoilInitializer
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val coilModule: Module = module {
    // One shared instance. Koin resolves config and resizerInteractor from other definitions, and
    // a missing one throws on first creation.
    single<CoilInitializer> {
        CoilInitializerImpl(
            context = androidContext(),
            config = get(),
            resizerInteractor = get(),
        )
    }
}
