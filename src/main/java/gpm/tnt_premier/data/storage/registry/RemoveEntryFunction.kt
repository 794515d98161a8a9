/*
 * Supplies an entry update that always returns null, which makes the caller drop the entry;
 * REMOVER is one shared instance.
 */
package gpm.tnt_premier.data.storage.registry

internal class RemoveEntryFunction : Function1<StorageRegistry.Registry.Entry?, StorageRegistry.Registry.Entry?> {
    companion object {
        val REMOVER = RemoveEntryFunction()
    }
    override fun invoke(p1: StorageRegistry.Registry.Entry?): StorageRegistry.Registry.Entry? {
        return null
    }
}
