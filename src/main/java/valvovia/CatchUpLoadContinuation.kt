/*
 * Holds the suspended state of CatchUpDataSource.load between suspensions: its step label, key,
 * source and last result. On resume, invokeSuspend records the incoming result and re-enters load
 * with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.feed.datalayer.sources.CatchUpDataSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CatchUpLoadContinuation(val dataSource: CatchUpDataSource, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
	var label: Int = 0
	var result: Any? = null
	var key: String? = null
	var source: Any? = null
	var sourceValue: Result<Any?> = Result.success(null)
	
	public override fun invokeSuspend(result: Result<Any?>): Any? {
		this.sourceValue = result
		// Setting the sign bit of label tells load that it is being resumed rather than called
		// fresh, while the saved step stays in the lower bits.
		label = label or Int.MIN_VALUE
		// load is resumed with this continuation so it continues from the saved label
		return (CatchUpDataSource::load as (CatchUpDataSource, Any?, Continuation<Any?>) -> Any?)(dataSource, null, this)
	}
}
