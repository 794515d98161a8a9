package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModelDependencies

/** Lambda showing the state of [builder] through the view model dependencies. */
internal class ShowStateFromDependenciesLambda(
    private val dependencies: RuntimeViewModelDependencies,
    private val builder: Out.Builder
) {
    /**
     * Goes through dependencies instead of logic; builder.state is still read at call time.
     */
    suspend operator fun invoke() = dependencies.showState(builder.state)
}
