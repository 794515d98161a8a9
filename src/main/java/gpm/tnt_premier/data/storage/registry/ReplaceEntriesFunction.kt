/*
 * Applies an update for one key to a registry's entry list and returns a new list.
 */
package gpm.tnt_premier.data.storage.registry

internal class ReplaceEntriesFunction(
    private val transform: (StorageRegistry.Registry.Entry?) -> StorageRegistry.Registry.Entry?,
    private val key: String
) : Function1<List<StorageRegistry.Registry.Entry>, List<StorageRegistry.Registry.Entry>> {
    override fun invoke(entries: List<StorageRegistry.Registry.Entry>): List<StorageRegistry.Registry.Entry> {
        val list = entries.toMutableList()
        val index = list.indexOfFirst { it.key == key }
        val entry = if (index >= 0) list.removeAt(index) else null
        // The updated entry is appended at the end, so with entries a, b, c and key b the result
        // is a, c, b; a null result leaves b removed.
        transform(entry)?.let { list.add(it) }
        return list.toList()
    }
}
