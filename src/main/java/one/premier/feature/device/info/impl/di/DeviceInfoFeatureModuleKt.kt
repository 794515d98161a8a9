/*
 * Declares the Koin bindings of the device-info feature. Repositories wrap the Android context or
 * storage, interactors wrap repositories, and DeviceInfoFeatureImpl is built from eight resolved
 * dependencies. A binding marked single is created once per Koin container, while a factory
 * binding is built anew on each request. The module is exposed only through the
 * deviceInfoFeatureModule getter. It must be loaded into a Koin context that has an Android
 * context set, because several constructors here call androidContext().
 */
package one.premier.feature.device.info.impl.di

import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.device.info.impl.DeviceInfoFeatureImpl
import one.premier.feature.device.info.impl.data.CidRepositoryImpl
import one.premier.feature.device.info.impl.data.DeviceIdRepositoryImpl
import one.premier.feature.device.info.impl.data.DeviceOtherInfoRepositoryImpl
import one.premier.feature.device.info.impl.data.DevicePerformanceClassRepositoryImpl
import one.premier.feature.device.info.impl.data.DevicePerformanceParamsRepositoryImpl
import one.premier.feature.device.info.impl.data.DeviceRootRepositoryImpl
import one.premier.feature.device.info.impl.data.DeviceTypeRepositoryImpl
import one.premier.feature.device.info.impl.data.RuntimeFormFactorRepositoryImpl
import one.premier.feature.device.info.impl.domain.CidRepository
import one.premier.feature.device.info.impl.domain.DeviceIdInteractor
import one.premier.feature.device.info.impl.domain.DeviceIdRepository
import one.premier.feature.device.info.impl.domain.DeviceOtherInfoInteractor
import one.premier.feature.device.info.impl.domain.DeviceOtherInfoRepository
import one.premier.feature.device.info.impl.domain.DevicePerformanceClassInteractor
import one.premier.feature.device.info.impl.domain.DevicePerformanceClassRepository
import one.premier.feature.device.info.impl.domain.DevicePerformanceParamsRepository
import one.premier.feature.device.info.impl.domain.DeviceRootInteractor
import one.premier.feature.device.info.impl.domain.DeviceRootRepository
import one.premier.feature.device.info.impl.domain.DeviceTypeInteractor
import one.premier.feature.device.info.impl.domain.DeviceTypeRepository
import one.premier.feature.device.info.impl.domain.GetCidInteractor
import one.premier.feature.device.info.impl.domain.RuntimeFormFactorInteractor
import one.premier.feature.device.info.impl.domain.RuntimeFormFactorRepository
import one.premier.feature.device.info.impl.domain.UserAgentInteractor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

private val featureModule = module {
    // The eight get() calls are resolved by the parameter types of DeviceInfoFeatureImpl, so
    // changing that constructor requires adjusting this count.
    single<DeviceInfoFeature> { DeviceInfoFeatureImpl(get(), get(), get(), get(), get(), get(), get(), get()) }
    single<CidRepository> { CidRepositoryImpl() }
    single<DeviceIdRepository> { DeviceIdRepositoryImpl(androidContext()) }
    // Declared as factory, so each request builds a fresh repository around the Android context.
    factory<DeviceOtherInfoRepository> { DeviceOtherInfoRepositoryImpl(androidContext()) }
    single<DeviceRootRepository> { DeviceRootRepositoryImpl(androidContext()) }
    single<DevicePerformanceClassRepository> { DevicePerformanceClassRepositoryImpl() }
    single<DevicePerformanceParamsRepository> { DevicePerformanceParamsRepositoryImpl(androidContext()) }
    // Here get() resolves a Context from the container instead of calling androidContext().
    single<DeviceTypeRepository> { DeviceTypeRepositoryImpl(get()) }
    single<RuntimeFormFactorRepository> { RuntimeFormFactorRepositoryImpl(get()) }
    factory { DeviceIdInteractor(get()) }
    factory { DeviceOtherInfoInteractor(get()) }
    // Kept single so its in-memory performance class cache lives as long as the container. As a
    // factory, each new instance would have to reload or recompute the class.
    single { DevicePerformanceClassInteractor(get(), get(), get()) }
    factory { DeviceRootInteractor(get()) }
    factory { DeviceTypeInteractor(get()) }
    factory { GetCidInteractor(get()) }
    // Kept single so that one MutableStateFlow is shared by every collector and a
    // notifyConfigurationChanged call reaches all of them.
    single { RuntimeFormFactorInteractor(get()) }
    // Receives a DeviceTypeInteractor from the factory above, plus a ConfigFeature that this
    // module does not declare.
    factory { UserAgentInteractor(get(), get()) }
}

val deviceInfoFeatureModule: Module
    get() = featureModule
