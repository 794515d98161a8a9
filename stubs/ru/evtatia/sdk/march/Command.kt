// Stand-in for the outside "march" state-machine runtime (vendored SDK under ru.evtatia.sdk.march,
// not served by any registry): only the members the project's features call.
package ru.evtatia.sdk.march

/** Work a feature asks for; its result of type [RESULT] is turned into the next [ACTION] by [transform]. */
interface Command<RESULT, ACTION> {
    val transform: (RESULT) -> ACTION
}

/** A step result with a new state, no command and the given effect. */
fun <STATE, ACTION, EFFECT> with(state: STATE, effect: EFFECT): Triple<STATE, Command<*, ACTION>?, EFFECT?> =
    Triple(state, null, effect)

/** A step result with a new state only. */
fun <STATE, ACTION, EFFECT> just(state: STATE): Triple<STATE, Command<*, ACTION>?, EFFECT?> =
    Triple(state, null, null)
