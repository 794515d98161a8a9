// Stand-in for the outside "march" state-machine runtime (vendored SDK under ru.evtatia.sdk.march,
// not served by any registry): only the members the project's features call.
package ru.evtatia.sdk.march

/**
 * One step of a feature: the new [state], the [inputs] that race for the next action and the
 * [outputs] (side effects) to run after the step.
 */
class Out<out STATE, ACTION> internal constructor(
    val state: STATE,
    val inputs: List<suspend () -> ACTION>,
    val outputs: List<suspend () -> Unit>
) {
    class Builder<out STATE, ACTION>(val state: STATE) {
        internal val inputs = mutableListOf<suspend () -> ACTION>()
        internal val outputs = mutableListOf<suspend () -> Unit>()
    }
}

/** Builds the step for [state]; [block] adds its inputs and outputs. */
fun <STATE, ACTION> Out(state: STATE, block: Out.Builder<STATE, ACTION>.() -> Unit): Out<STATE, ACTION> {
    val builder = Out.Builder<STATE, ACTION>(state)
    builder.block()
    return Out(state, builder.inputs.toList(), builder.outputs.toList())
}

/** Adds a source of the next action; the first input to answer wins. */
fun <STATE, ACTION> Out.Builder<STATE, ACTION>.input(source: suspend () -> ACTION) {
    inputs += source
}

/** Adds a side effect run once this step is taken. */
fun <STATE, ACTION> Out.Builder<STATE, ACTION>.output(effect: suspend () -> Unit) {
    outputs += effect
}
