package one.premier.base.storage.sharedpref

import one.premier.base.storage.datalayer.IStorageAccessor

/**
 * Gap class: the storage that StorageFactory hands out for a shared-preferences file; every read
 * and write goes to the given accessor.
 */
class ISharedPreferencesStorage(
    accessor: IStorageAccessor,
) : IStorageAccessor by accessor
