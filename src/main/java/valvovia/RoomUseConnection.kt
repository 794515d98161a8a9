/*
 * Runs a caller's block on a Room connection from a coroutine by wrapping it in Room's internal
 * perform step and passing it to useConnection with the read-only flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.room.RoomDatabase
import androidx.room.util.`DBUtil__DBUtil_androidKt$performBlocking$1$invokeSuspend$$inlined$internalPerform$1`
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] on a connection obtained from [database].
 */
internal class RoomUseConnection(
	private val database: RoomDatabase,
	private val checkTransaction: Boolean,
	private val readOnly: Boolean,
	private val block: (SQLiteConnection) -> Any?,
) : suspend (CoroutineScope) -> Any? {
	override suspend fun invoke(scope: CoroutineScope): Any? {
		// For example, with checkTransaction true, compatibility mode on and a transaction open,
		// this is false; with no transaction open, it is true.
		val async =
			(!database.inCompatibilityMode() || !database.inTransaction()) && checkTransaction
		val internalPerform =
			`DBUtil__DBUtil_androidKt$performBlocking$1$invokeSuspend$$inlined$internalPerform$1`(
				async,
				readOnly,
				database,
				null,
				block,
			)
		return database.useConnection(readOnly, internalPerform as suspend (Any?) -> Any?)
	}
}
