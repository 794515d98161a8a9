/*
 * Supplies an entry update that ignores any existing entry and returns a new entry with the given
 * key and time.
 */
package gpm.tnt_premier.data.storage.registry

internal class AddEntryFunction(
    private val key: String,
    private val time: Long?
) : Function1<StorageRegistry.Registry.Entry?, StorageRegistry.Registry.Entry> {
    override fun invoke(p1: StorageRegistry.Registry.Entry?): StorageRegistry.Registry.Entry {
        return StorageRegistry.Registry.Entry(key, time)
    }
}
