/*
 * Keeps the Application context in a weak reference, so setApplicationContext must run before
 * either accessor is read.
 */
package com.misavel.prevention

import android.app.Application
import android.content.Context
import java.lang.ref.WeakReference

object AppContextHolder {
    private var contextRef: WeakReference<Context>? = null

    /**
     * Throws NullPointerException when nothing was registered or the weak reference has been
     * cleared.
     */
    fun getContext(): Context = contextRef?.get()!!

    /** The same context as getContext(), read as a property. */
    val context: Context
        @JvmName("context") get() = getContext()

    /**
     * Rejects any non-Application context by throwing, and returns this so calls can be chained.
     */
    fun setApplicationContext(applicationContext: Context): AppContextHolder {
        if (applicationContext is Application) {
            contextRef = WeakReference(applicationContext)
        } else {
            val typeName = applicationContext::class.java.name
            throw RuntimeException("""Context type $typeName is not an Application Context! KFP Mobile Kit required an Application Context!""")
        }

        return this
    }
}
