// Stand-in for the runtime of VK's recompose logger (com.vk.recompose-logger:compiler-runtime,
// not served by the Maven registry here). Only the members the project's code calls; the
// obfuscated names are the ones the project's generated code calls.
package com.vk.recompose.logger

@Suppress("ClassName")
object h {
    /**
     * Counts [times] more recompositions on [ref] and returns the new total, as a_2.l does; with
     * no ref there is nothing to count and 0 is returned.
     */
    @JvmStatic
    fun g(ref: Ref?, times: Int): Int = if (ref == null) 0 else a_2.l(ref, times)
}
