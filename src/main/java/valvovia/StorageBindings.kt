/*
 * Supplies storage factories and a Koin registration built around one Context, chosen by caseId.
 * Cases 0 and 2 and the fallback each take a StorageAccessorType and build an accessor for its
 * filename. Case 2 builds the secure accessor and the other two build the plain one. Case 1
 * registers the context in a Koin Module.
 */
package valvovia

import android.app.Application
import android.content.Context
import one.premier.base.storage.datalayer.PreferencesStorageType
import one.premier.base.storage.sharedpref.datalayer.accessors.SharedPreferencesStorageAccessor
import one.premier.base.storage.tink.datalayer.accessors.SharedPreferencesSecureStorageAccessor
import org.koin.core.module.Module
import org.koin.dsl.bind

class StorageBindings(
    private val context: Context,
    private val caseId: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when {
            caseId == 0 -> {
                val case = p1 as PreferencesStorageType.StorageAccessorType
                return SharedPreferencesStorageAccessor(
                    context, case.filename
                )
            }
            caseId == 1 -> {
                val case: Module = p1 as Module

                // An Application is registered as a single Application and also bound to Context,
                // so both types resolve to the same object; any other Context is registered only
                // as Context.
                when (context) {
                    is Application -> {
                        case.single<Application> {
                            context
                        } bind Context::class
                    }
                    else -> case.single<Context> { context }
                }
                return Unit
            }
            caseId == 2 -> {
                val case = p1 as PreferencesStorageType.StorageAccessorType
                return SharedPreferencesSecureStorageAccessor(
                    context, case.filename
                )
            }
            else -> {
                // Any caseId other than 0, 1 or 2 builds the same plain accessor as case 0.
                val case = p1 as PreferencesStorageType.StorageAccessorType
                return SharedPreferencesStorageAccessor(
                    context, case.filename
                )
            }
        }
    }
}
