@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.datastore.core.DataStoreImpl

/**
 * Lazily supplies either the coordinator of the store's storage connection or a new
 * storage connection, depending on [kind].
 */
internal class DataStoreConnectionProvider(
	private val store: DataStoreImpl<*>,
	private val kind: Int,
) : () -> Any {

	/**
	 * Kind 0 reads the existing coordinator; any other kind opens a new connection on every call,
	 * with nothing cached.
	 */
	override fun invoke(): Any = when (kind) {
		// coordinator of the current storage connection
		0 -> store.storageConnection.coordinator
		// opens a new connection
		else -> store.storage.createConnection()
	}
}
