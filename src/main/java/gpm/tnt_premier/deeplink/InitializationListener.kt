/*
 * Overrides a to call h.d(), leaving both the context and the map unused.
 */
package gpm.tnt_premier.deeplink

import android.content.Context
import valvovia.Kr.a
import valvovia.Kr.b
import valvovia.ih.h

class InitializationListener : a() {
    override fun a(context: Context, map: Map<String, List<b<Any>>>) {
        h.d()
    }
}
