/*
 * Registers the QR code feature with Koin as two singletons, where the feature receives the shared
 * repository through get().
 */
package one.premier.feature.qrcode.impl.di

import one.premier.feature.qrcode.impl.QrCodeFeatureImpl
import one.premier.feature.qrcode.impl.data.QrCodeRepositoryImpl
import one.premier.feature.qrcode.impl.domain.QrCodeRepository
import one.premier.qrcode.QrCodeFeature
import org.koin.core.module.Module
import org.koin.dsl.module

val qrCodeFeatureModule: Module = module {
    single<QrCodeRepository> { QrCodeRepositoryImpl() }
    single<QrCodeFeature> { QrCodeFeatureImpl(repository = get()) }
}
