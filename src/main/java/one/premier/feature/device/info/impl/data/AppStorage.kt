package one.premier.feature.device.info.impl.data

import one.premier.base.storage.datalayer.IStorageAccessor
import org.koin.java.KoinJavaComponent

/**
 * The app's common storage: the IStorageAccessor registered in Koin (as DeviceTypeRepositoryImpl
 * reads it), resolved when an instance is created.
 */
internal class AppStorage : IStorageAccessor by KoinJavaComponent.get<IStorageAccessor>(IStorageAccessor::class.java)
