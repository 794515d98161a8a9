/*
 * Holds a private Context, fetched from Injector on first read, and an empty companion object.
 */
package one.premier.altcraft.sdk.datalayer

import android.content.Context
import one.premier.base.injector.Injector

class ExceptionFactory {
    private val context: Context by lazy { Injector.inject(null, Context::class.java) }

    companion object
}
