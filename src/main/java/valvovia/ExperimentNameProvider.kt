package valvovia

import one.premier.features.player.statanalytics.handheld.providers.AbNameProvider
import one.premier.features.toggler.Toggler

internal class ExperimentNameProvider : AbNameProvider {

    /**
     * One entry per experiment, as experimentName_variantId, joined by "||". It is
     * empty when there are no experiments.
     */
    override val name: String
        get() = Toggler.experiments().joinToString(separator = "||") { experiment ->
            "${experiment.first}_${experiment.second}"
        }
}
