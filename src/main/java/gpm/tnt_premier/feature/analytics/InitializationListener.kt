/*
 * Overrides a to call f.k(), and leaves the context and map untouched.
 */
package gpm.tnt_premier.feature.analytics

import android.content.Context
import valvovia.Kr.a
import valvovia.Kr.b
import valvovia.ph.f

class InitializationListener : a() {
    override fun a(context: Context, map: Map<String, List<b<Any>>>) {
        f.k()
    }
}
