// Stand-in for the runtime of VK's recompose logger (com.vk.recompose-logger:compiler-runtime,
// not served by the Maven registry here). Only the members the project's code calls.
package com.vk.recompose.logger

/**
 * Holder the generated logging lambdas keep for one composable: how many recompositions of it
 * have been counted so far.
 */
class Ref(
    @JvmField
    var count: Int = 0
)
