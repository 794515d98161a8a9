package one.premier.feature.cipher.impl.di

import one.premier.feature.cipher.CipherFeature
import one.premier.feature.cipher.impl.CipherFeatureImpl
import one.premier.feature.cipher.impl.domain.CipherHashInteractor
import one.premier.features.cipher.datalayer.Cipher
import one.premier.features.cipher.datalayer.CipherFactory
import org.koin.dsl.module

internal val cipherFeatureModule = module {
    single<CipherFeature> { CipherFeatureImpl(get()) }
    // The salt comes from the "api_salt" Koin property; creation fails if it was never loaded.
    single<Cipher> { CipherFactory().create(getProperty<String>("api_salt")) }
    // A single shared interactor. Cipher and DeviceInfoFeature must be resolvable when it is first
    // requested.
    single {
        CipherHashInteractor(
            cipher = get(),
            deviceInfoFeature = get(),
        )
    }
}
