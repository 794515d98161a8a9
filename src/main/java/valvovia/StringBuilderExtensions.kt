/*
 * Adds vararg append extensions on StringBuilder, placed in a companion with @JvmStatic, that
 * append each argument in order and return the same builder for chaining.
 */
package valvovia

import kotlin.IgnorableReturnValue

abstract class StringBuilderExtensions() : BaseStringExtensions() {
    companion object {
        @IgnorableReturnValue
        @JvmStatic
        fun StringBuilder.append(vararg value: String): StringBuilder {
            for (item in value) {
                // Member functions win over extensions, so this calls the builder's own append
                // rather than recursing.
                this.append(item)
            }
            return this
        }

        @IgnorableReturnValue
        @JvmStatic
        fun StringBuilder.append(vararg value: Any): StringBuilder {
            for (item in value) {
                this.append(item)
            }
            return this
        }
    }
}
