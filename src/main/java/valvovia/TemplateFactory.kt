/*
 * Exposes a set of stateless singleton function objects as extension properties on the empty
 * TemplateFactory object, so callers reach them as TemplateFactory.textFactory and the like. Most
 * of them turn a ParsingEnvironment and a JSONObject into one Div template by calling that
 * template's constructor. The rest set lookahead scope coordinates on a layout node, build a fixed
 * fractional threshold, compare two values with ==, or create a single-process DataStore
 * coordinator. No state is shared and no call order is required, because each getter returns the
 * same object and each object keeps no fields. The file-level suppression of INVISIBLE_MEMBER and
 * INVISIBLE_REFERENCE lets this code use Compose UI internals such as LayoutNode,
 * LookaheadScopeImpl and its scopeCoordinates property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.layout.LookaheadScopeImpl
import androidx.compose.ui.node.LayoutNode
import androidx.constraintlayout.compose.carousel.FractionalThreshold
import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.okio.createSingleProcessCoordinator
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div2.DivStrokeTemplate
import com.yandex.div2.DivSwitchTemplate
import com.yandex.div2.DivTabsTemplate
import com.yandex.div2.DivTextRangeBorderTemplate
import com.yandex.div2.DivTextRangeMaskBaseTemplate
import com.yandex.div2.DivTextRangeMaskParticlesTemplate
import com.yandex.div2.DivTextRangeMaskSolidTemplate
import com.yandex.div2.DivTextTemplate
import com.yandex.div2.DivTimerTemplate
import com.yandex.div2.DivTooltipModeModalTemplate
import com.yandex.div2.DivTooltipModeNonModalTemplate
import com.yandex.div2.DivTooltipTemplate
import com.yandex.div2.DivTransformTemplate
import com.yandex.div2.DivTriggerTemplate
import com.yandex.div2.DivVideoSourceTemplate
import com.yandex.div2.DivVideoTemplate
import com.yandex.div2.DivVisibilityActionTemplate
import com.yandex.div2.DivWrapContentSizeTemplate
import com.yandex.div2.EndDestinationTemplate
import com.yandex.div2.IndexDestinationTemplate
import com.yandex.div2.IntegerValueTemplate
import com.yandex.div2.IntegerVariableTemplate
import com.yandex.div2.NumberValueTemplate
import com.yandex.div2.NumberVariableTemplate
import com.yandex.div2.OffsetDestinationTemplate
import com.yandex.div2.PropertyVariableTemplate
import okio.FileSystem
import okio.Path
import org.json.JSONObject

/**
 * Holder of shared two-argument lambdas, mostly template factories used for parsing.
 */
internal object TemplateFactory

/**
 * Implements the function type directly as an object, so one instance serves every caller and no
 * new lambda is created per use; every factory object below follows this shape.
 */
private object TemplateFactoryStrokeFactory : (ParsingEnvironment, JSONObject) -> DivStrokeTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivStrokeTemplate {
        // Passing json by name after the positional env lets any other constructor parameters keep
        // their declared defaults; whatever the constructor throws on JSON it cannot parse reaches
        // the caller unchanged, since nothing here catches it.
        return DivStrokeTemplate(env, json = json)
    }
}

/**
 * The getter hands back the same object on every read, so two reads are identical by reference and
 * the function can be cached or compared safely.
 */
internal val TemplateFactory.strokeFactory: (ParsingEnvironment, JSONObject) -> DivStrokeTemplate
    get() = TemplateFactoryStrokeFactory

/**
 * Same forwarding pattern as the stroke factory; only the produced template type differs.
 */
private object TemplateFactorySwitchFactory : (ParsingEnvironment, JSONObject) -> DivSwitchTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivSwitchTemplate {
        return DivSwitchTemplate(env, json = json)
    }
}

internal val TemplateFactory.switchFactory: (ParsingEnvironment, JSONObject) -> DivSwitchTemplate
    get() = TemplateFactorySwitchFactory

/**
 * Forwards env and json straight to the tabs template constructor and returns the new template
 * with no extra checks.
 */
private object TemplateFactoryTabsFactory : (ParsingEnvironment, JSONObject) -> DivTabsTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivTabsTemplate {
        return DivTabsTemplate(env, json = json)
    }
}

internal val TemplateFactory.tabsFactory: (ParsingEnvironment, JSONObject) -> DivTabsTemplate
    get() = TemplateFactoryTabsFactory

/**
 * The four text-range factories that start here each build their own template class; the base mask
 * factory builds DivTextRangeMaskBaseTemplate itself and does not pick between the particles and
 * solid variants.
 */
private object TemplateFactoryTextRangeBorderFactory : (ParsingEnvironment, JSONObject) -> DivTextRangeBorderTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivTextRangeBorderTemplate {
        return DivTextRangeBorderTemplate(env, json = json)
    }
}

internal val TemplateFactory.textRangeBorderFactory: (ParsingEnvironment, JSONObject) -> DivTextRangeBorderTemplate
    get() = TemplateFactoryTextRangeBorderFactory

private object TemplateFactoryTextRangeMaskBaseFactory : (ParsingEnvironment, JSONObject) -> DivTextRangeMaskBaseTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivTextRangeMaskBaseTemplate {
        return DivTextRangeMaskBaseTemplate(env, json = json)
    }
}

internal val TemplateFactory.textRangeMaskBaseFactory: (ParsingEnvironment, JSONObject) -> DivTextRangeMaskBaseTemplate
    get() = TemplateFactoryTextRangeMaskBaseFactory

private object TemplateFactoryTextRangeMaskParticlesFactory : (ParsingEnvironment, JSONObject) -> DivTextRangeMaskParticlesTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivTextRangeMaskParticlesTemplate {
        return DivTextRangeMaskParticlesTemplate(env, json = json)
    }
}

internal val TemplateFactory.textRangeMaskParticlesFactory: (ParsingEnvironment, JSONObject) -> DivTextRangeMaskParticlesTemplate
    get() = TemplateFactoryTextRangeMaskParticlesFactory

private object TemplateFactoryTextRangeMaskSolidFactory : (ParsingEnvironment, JSONObject) -> DivTextRangeMaskSolidTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivTextRangeMaskSolidTemplate {
        return DivTextRangeMaskSolidTemplate(env, json = json)
    }
}

internal val TemplateFactory.textRangeMaskSolidFactory: (ParsingEnvironment, JSONObject) -> DivTextRangeMaskSolidTemplate
    get() = TemplateFactoryTextRangeMaskSolidFactory

/**
 * Each invocation parses json again and returns a new template; results are never memoised.
 */
private object TemplateFactoryTextFactory : (ParsingEnvironment, JSONObject) -> DivTextTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivTextTemplate {
        return DivTextTemplate(env, json = json)
    }
}

internal val TemplateFactory.textFactory: (ParsingEnvironment, JSONObject) -> DivTextTemplate
    get() = TemplateFactoryTextFactory

private object TemplateFactoryTimerFactory : (ParsingEnvironment, JSONObject) -> DivTimerTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivTimerTemplate {
        return DivTimerTemplate(env, json = json)
    }
}

internal val TemplateFactory.timerFactory: (ParsingEnvironment, JSONObject) -> DivTimerTemplate
    get() = TemplateFactoryTimerFactory

/**
 * The modal and non-modal tooltip mode factories are separate objects, so choosing between the two
 * modes is left to the caller.
 */
private object TemplateFactoryTooltipModeModalFactory : (ParsingEnvironment, JSONObject) -> DivTooltipModeModalTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivTooltipModeModalTemplate {
        return DivTooltipModeModalTemplate(env, json = json)
    }
}

internal val TemplateFactory.tooltipModeModalFactory: (ParsingEnvironment, JSONObject) -> DivTooltipModeModalTemplate
    get() = TemplateFactoryTooltipModeModalFactory

private object TemplateFactoryTooltipModeNonModalFactory : (ParsingEnvironment, JSONObject) -> DivTooltipModeNonModalTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivTooltipModeNonModalTemplate {
        return DivTooltipModeNonModalTemplate(env, json = json)
    }
}

internal val TemplateFactory.tooltipModeNonModalFactory: (ParsingEnvironment, JSONObject) -> DivTooltipModeNonModalTemplate
    get() = TemplateFactoryTooltipModeNonModalFactory

private object TemplateFactoryTooltipFactory : (ParsingEnvironment, JSONObject) -> DivTooltipTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivTooltipTemplate {
        return DivTooltipTemplate(env, json = json)
    }
}

internal val TemplateFactory.tooltipFactory: (ParsingEnvironment, JSONObject) -> DivTooltipTemplate
    get() = TemplateFactoryTooltipFactory

/**
 * Pure forwarding: env and json go to the transform template constructor, and nothing else is
 * read.
 */
private object TemplateFactoryTransformFactory : (ParsingEnvironment, JSONObject) -> DivTransformTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivTransformTemplate {
        return DivTransformTemplate(env, json = json)
    }
}

internal val TemplateFactory.transformFactory: (ParsingEnvironment, JSONObject) -> DivTransformTemplate
    get() = TemplateFactoryTransformFactory

private object TemplateFactoryTriggerFactory : (ParsingEnvironment, JSONObject) -> DivTriggerTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivTriggerTemplate {
        return DivTriggerTemplate(env, json = json)
    }
}

internal val TemplateFactory.triggerFactory: (ParsingEnvironment, JSONObject) -> DivTriggerTemplate
    get() = TemplateFactoryTriggerFactory

/**
 * Builds one video source template; the video factory below builds the enclosing video template
 * separately.
 */
private object TemplateFactoryVideoSourceFactory : (ParsingEnvironment, JSONObject) -> DivVideoSourceTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivVideoSourceTemplate {
        return DivVideoSourceTemplate(env, json = json)
    }
}

internal val TemplateFactory.videoSourceFactory: (ParsingEnvironment, JSONObject) -> DivVideoSourceTemplate
    get() = TemplateFactoryVideoSourceFactory

private object TemplateFactoryVideoFactory : (ParsingEnvironment, JSONObject) -> DivVideoTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivVideoTemplate {
        return DivVideoTemplate(env, json = json)
    }
}

internal val TemplateFactory.videoFactory: (ParsingEnvironment, JSONObject) -> DivVideoTemplate
    get() = TemplateFactoryVideoFactory

private object TemplateFactoryVisibilityActionFactory : (ParsingEnvironment, JSONObject) -> DivVisibilityActionTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivVisibilityActionTemplate {
        return DivVisibilityActionTemplate(env, json = json)
    }
}

internal val TemplateFactory.visibilityActionFactory: (ParsingEnvironment, JSONObject) -> DivVisibilityActionTemplate
    get() = TemplateFactoryVisibilityActionFactory

private object TemplateFactoryWrapContentSizeFactory : (ParsingEnvironment, JSONObject) -> DivWrapContentSizeTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivWrapContentSizeTemplate {
        return DivWrapContentSizeTemplate(env, json = json)
    }
}

internal val TemplateFactory.wrapContentSizeFactory: (ParsingEnvironment, JSONObject) -> DivWrapContentSizeTemplate
    get() = TemplateFactoryWrapContentSizeFactory

/**
 * The three destination factories (end, index, offset) share this shape but are spread through the
 * file, so a new destination kind needs its own object and property pair.
 */
private object TemplateFactoryEndDestinationFactory : (ParsingEnvironment, JSONObject) -> EndDestinationTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): EndDestinationTemplate {
        return EndDestinationTemplate(env, json = json)
    }
}

internal val TemplateFactory.endDestinationFactory: (ParsingEnvironment, JSONObject) -> EndDestinationTemplate
    get() = TemplateFactoryEndDestinationFactory

private object TemplateFactoryIndexDestinationFactory : (ParsingEnvironment, JSONObject) -> IndexDestinationTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): IndexDestinationTemplate {
        return IndexDestinationTemplate(env, json = json)
    }
}

internal val TemplateFactory.indexDestinationFactory: (ParsingEnvironment, JSONObject) -> IndexDestinationTemplate
    get() = TemplateFactoryIndexDestinationFactory

/**
 * Value and variable factories come in separate pairs for integers and numbers, each mapping to
 * its own template class.
 */
private object TemplateFactoryIntegerValueFactory : (ParsingEnvironment, JSONObject) -> IntegerValueTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): IntegerValueTemplate {
        return IntegerValueTemplate(env, json = json)
    }
}

internal val TemplateFactory.integerValueFactory: (ParsingEnvironment, JSONObject) -> IntegerValueTemplate
    get() = TemplateFactoryIntegerValueFactory

private object TemplateFactoryIntegerVariableFactory : (ParsingEnvironment, JSONObject) -> IntegerVariableTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): IntegerVariableTemplate {
        return IntegerVariableTemplate(env, json = json)
    }
}

internal val TemplateFactory.integerVariableFactory: (ParsingEnvironment, JSONObject) -> IntegerVariableTemplate
    get() = TemplateFactoryIntegerVariableFactory

/**
 * Unlike the parsing factories, this one changes its second argument and returns Unit.
 */
private object TemplateFactoryScopeCoordinatesSetter : (LayoutNode, LookaheadScopeImpl) -> Unit {
    override fun invoke(node: LayoutNode, scope: LookaheadScopeImpl) {
        // Each call makes a new ScopeCoordinatesLambda from the node and the fixed integer and
        // replaces whatever coordinates the scope held before, so after two calls only the latest
        // node's coordinates remain.
        scope.scopeCoordinates = ScopeCoordinatesLambda(node, 18)
    }
}

/**
 * The setter is exposed under the same holder as the template factories even though it works on
 * layout nodes, not JSON.
 */
internal val TemplateFactory.scopeCoordinatesSetter: (LayoutNode, LookaheadScopeImpl) -> Unit
    get() = TemplateFactoryScopeCoordinatesSetter

/**
 * Both id strings are ignored, so ("a", "b") and ("x", "y") give equal thresholds.
 */
private object TemplateFactoryFractionalThresholdFactory : (String, String) -> FractionalThreshold {
    override fun invoke(oldId: String, newId: String): FractionalThreshold {
        // A new FractionalThreshold with fraction 0.3f is built on every call rather than one
        // shared instance being reused.
        return FractionalThreshold(0.3f)
    }
}

internal val TemplateFactory.fractionalThresholdFactory: (String, String) -> FractionalThreshold
    get() = TemplateFactoryFractionalThresholdFactory

private object TemplateFactoryNumberValueFactory : (ParsingEnvironment, JSONObject) -> NumberValueTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): NumberValueTemplate {
        return NumberValueTemplate(env, json = json)
    }
}

internal val TemplateFactory.numberValueFactory: (ParsingEnvironment, JSONObject) -> NumberValueTemplate
    get() = TemplateFactoryNumberValueFactory

private object TemplateFactoryNumberVariableFactory : (ParsingEnvironment, JSONObject) -> NumberVariableTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): NumberVariableTemplate {
        return NumberVariableTemplate(env, json = json)
    }
}

internal val TemplateFactory.numberVariableFactory: (ParsingEnvironment, JSONObject) -> NumberVariableTemplate
    get() = TemplateFactoryNumberVariableFactory

/**
 * Compares with ==, which calls equals on the first argument when it is non-null.
 */
private object TemplateFactoryEqualityCheck : (Any?, Any?) -> Boolean {
    override fun invoke(tag: Any?, state: Any?): Boolean {
        // Two nulls compare true and null against any non-null value is false; boxed values of
        // different types also differ, so tag 1 (Int) and state 1L (Long) give false because
        // Int.equals rejects a Long.
        return tag == state
    }
}

internal val TemplateFactory.equalityCheck: (Any?, Any?) -> Boolean
    get() = TemplateFactoryEqualityCheck

/**
 * Completes the destination factories alongside the end and index ones above.
 */
private object TemplateFactoryOffsetDestinationFactory : (ParsingEnvironment, JSONObject) -> OffsetDestinationTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): OffsetDestinationTemplate {
        return OffsetDestinationTemplate(env, json = json)
    }
}

internal val TemplateFactory.offsetDestinationFactory: (ParsingEnvironment, JSONObject) -> OffsetDestinationTemplate
    get() = TemplateFactoryOffsetDestinationFactory

/**
 * Produces a DataStore coordinator meant for use within one process.
 */
private object TemplateFactorySingleProcessCoordinatorFactory : (Path, FileSystem) -> InterProcessCoordinator {
    override fun invoke(path: Path, fileSystem: FileSystem): InterProcessCoordinator {
        // A new coordinator is created on every call from the given path; callers that want one
        // shared coordinator per file must keep the result themselves.
        return createSingleProcessCoordinator(path)
    }
}

internal val TemplateFactory.singleProcessCoordinatorFactory: (Path, FileSystem) -> InterProcessCoordinator
    get() = TemplateFactorySingleProcessCoordinatorFactory

/**
 * Forwards env and json to the property variable template constructor, in the same way as the
 * integer and number variable factories.
 */
private object TemplateFactoryPropertyVariableFactory : (ParsingEnvironment, JSONObject) -> PropertyVariableTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): PropertyVariableTemplate {
        return PropertyVariableTemplate(env, json = json)
    }
}

/**
 * Same identity rule as every getter here: each read returns the single PropertyVariable factory
 * object.
 */
internal val TemplateFactory.propertyVariableFactory: (ParsingEnvironment, JSONObject) -> PropertyVariableTemplate
    get() = TemplateFactoryPropertyVariableFactory
