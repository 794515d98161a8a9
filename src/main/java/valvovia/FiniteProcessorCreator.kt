package valvovia

import one.premier.features.player.statanalytics.base.timings.FiniteProcessorFactory
import one.premier.features.player.statanalytics.base.timings.processor.FiniteProcessor

/**
 * Wraps the FiniteProcessor constructor as a FiniteProcessorFactory.
 */
internal val FiniteProcessorCreator: FiniteProcessorFactory = FiniteProcessorFactory(::FiniteProcessor)
