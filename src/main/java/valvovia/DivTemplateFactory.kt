/*
 * Builds DivKit template objects from JSON through one function class, where an integer type fixed
 * at construction picks which of thirty template constructors runs. The companion holds one shared
 * instance per type, 0 through 29, so callers can pass a factory wherever a (ParsingEnvironment,
 * JSONObject) -> Any function is expected. Every branch calls its constructor the same way: the
 * environment, null, false and the JSON object, in that order.
 */
package valvovia

import com.yandex.div.json.ParsingEnvironment
import com.yandex.div2.DivActionHideTooltipTemplate
import com.yandex.div2.DivActionScrollByTemplate
import com.yandex.div2.DivActionScrollToTemplate
import com.yandex.div2.DivActionSetStateTemplate
import com.yandex.div2.DivActionSetStoredValueTemplate
import com.yandex.div2.DivActionSetVariableTemplate
import com.yandex.div2.DivActionShowTooltipTemplate
import com.yandex.div2.DivActionSubmitTemplate
import com.yandex.div2.DivActionTemplate
import com.yandex.div2.DivActionTimerTemplate
import com.yandex.div2.DivActionUpdateStructureTemplate
import com.yandex.div2.DivActionVideoTemplate
import com.yandex.div2.DivAnimationTemplate
import com.yandex.div2.DivAppearanceSetTransitionTemplate
import com.yandex.div2.DivAspectTemplate
import com.yandex.div2.DivBlurTemplate
import com.yandex.div2.DivBorderTemplate
import com.yandex.div2.DivChangeBoundsTransitionTemplate
import com.yandex.div2.DivChangeSetTransitionTemplate
import com.yandex.div2.DivCircleShapeTemplate
import com.yandex.div2.DivCloudBackgroundTemplate
import com.yandex.div2.DivCollectionItemBuilderTemplate
import com.yandex.div2.DivColorAnimatorTemplate
import com.yandex.div2.DivContainerTemplate
import com.yandex.div2.DivCornersRadiusTemplate
import com.yandex.div2.DivCurrencyInputMaskTemplate
import com.yandex.div2.DivCustomTemplate
import com.yandex.div2.DivDataTemplate
import com.yandex.div2.DivDefaultIndicatorItemPlacementTemplate
import com.yandex.div2.DivDimensionTemplate
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/**
 * Extends Kotlin's Lambda with the given arity as well as Function2, so an instance works as a
 * plain two-argument function; arity is only passed to the base class, and every companion
 * instance uses 2.
 */
class DivTemplateFactory(
    arity: Int,
    val type: Int
) : Lambda<Any>(arity), Function2<ParsingEnvironment, JSONObject, Any> {

    /**
     * Dispatches on type with a when that has no range check, so the else branch covers 29 and
     * every value outside 0 to 28; for example, type 42 or -1 also yields a DivDimensionTemplate.
     * The result is typed Any, so callers cast it to the template class they expect.
     */
    override fun invoke(env: ParsingEnvironment, json: JSONObject): Any = when (type) {
        // Indices 0 through 11 map to the action templates in the same order as the companion
        // fields; for example, 8 maps to the generic DivActionTemplate.
        0 -> DivActionHideTooltipTemplate(env, null, false, json)
        1 -> DivActionScrollByTemplate(env, null, false, json)
        2 -> DivActionScrollToTemplate(env, null, false, json)
        3 -> DivActionSetStateTemplate(env, null, false, json)
        4 -> DivActionSetStoredValueTemplate(env, null, false, json)
        5 -> DivActionSetVariableTemplate(env, null, false, json)
        6 -> DivActionShowTooltipTemplate(env, null, false, json)
        7 -> DivActionSubmitTemplate(env, null, false, json)
        8 -> DivActionTemplate(env, null, false, json)
        9 -> DivActionTimerTemplate(env, null, false, json)
        10 -> DivActionUpdateStructureTemplate(env, null, false, json)
        11 -> DivActionVideoTemplate(env, null, false, json)
        // The whole table follows the alphabetical order of the template class names, so inserting
        // a type in the middle would shift every later index and the companion fields that
        // hard-code them.
        12 -> DivAnimationTemplate(env, null, false, json)
        13 -> DivAppearanceSetTransitionTemplate(env, null, false, json)
        14 -> DivAspectTemplate(env, null, false, json)
        15 -> DivBlurTemplate(env, null, false, json)
        16 -> DivBorderTemplate(env, null, false, json)
        17 -> DivChangeBoundsTransitionTemplate(env, null, false, json)
        18 -> DivChangeSetTransitionTemplate(env, null, false, json)
        19 -> DivCircleShapeTemplate(env, null, false, json)
        20 -> DivCloudBackgroundTemplate(env, null, false, json)
        21 -> DivCollectionItemBuilderTemplate(env, null, false, json)
        22 -> DivColorAnimatorTemplate(env, null, false, json)
        23 -> DivContainerTemplate(env, null, false, json)
        24 -> DivCornersRadiusTemplate(env, null, false, json)
        25 -> DivCurrencyInputMaskTemplate(env, null, false, json)
        26 -> DivCustomTemplate(env, null, false, json)
        27 -> DivDataTemplate(env, null, false, json)
        28 -> DivDefaultIndicatorItemPlacementTemplate(env, null, false, json)
        else -> DivDimensionTemplate(env, null, false, json)
    }

    /**
     * Each field hard-codes the index its name matches in invoke, 0 to 29 without gaps, and is
     * created once when the companion initialises, so every caller reading a field gets the same
     * instance.
     */
    companion object {
        @JvmField val actionHideTooltipFactory = DivTemplateFactory(2, 0)
        @JvmField val actionScrollByFactory = DivTemplateFactory(2, 1)
        @JvmField val actionScrollToFactory = DivTemplateFactory(2, 2)
        @JvmField val actionSetStateFactory = DivTemplateFactory(2, 3)
        @JvmField val actionSetStoredValueFactory = DivTemplateFactory(2, 4)
        @JvmField val actionSetVariableFactory = DivTemplateFactory(2, 5)
        @JvmField val actionShowTooltipFactory = DivTemplateFactory(2, 6)
        @JvmField val actionSubmitFactory = DivTemplateFactory(2, 7)
        @JvmField val actionFactory = DivTemplateFactory(2, 8)
        @JvmField val actionTimerFactory = DivTemplateFactory(2, 9)
        @JvmField val actionUpdateStructureFactory = DivTemplateFactory(2, 10)
        @JvmField val actionVideoFactory = DivTemplateFactory(2, 11)
        @JvmField val animationFactory = DivTemplateFactory(2, 12)
        @JvmField val appearanceSetTransitionFactory = DivTemplateFactory(2, 13)
        @JvmField val aspectFactory = DivTemplateFactory(2, 14)
        @JvmField val blurFactory = DivTemplateFactory(2, 15)
        @JvmField val borderFactory = DivTemplateFactory(2, 16)
        @JvmField val changeBoundsTransitionFactory = DivTemplateFactory(2, 17)
        @JvmField val changeSetTransitionFactory = DivTemplateFactory(2, 18)
        @JvmField val circleShapeFactory = DivTemplateFactory(2, 19)
        @JvmField val cloudBackgroundFactory = DivTemplateFactory(2, 20)
        @JvmField val collectionItemBuilderFactory = DivTemplateFactory(2, 21)
        @JvmField val colorAnimatorFactory = DivTemplateFactory(2, 22)
        @JvmField val containerFactory = DivTemplateFactory(2, 23)
        @JvmField val cornersRadiusFactory = DivTemplateFactory(2, 24)
        @JvmField val currencyInputMaskFactory = DivTemplateFactory(2, 25)
        @JvmField val customFactory = DivTemplateFactory(2, 26)
        @JvmField val dataFactory = DivTemplateFactory(2, 27)
        @JvmField val defaultIndicatorItemPlacementFactory = DivTemplateFactory(2, 28)
        /**
         * Index 29 has no branch of its own and reaches DivDimensionTemplate through else.
         */
        @JvmField val dimensionFactory = DivTemplateFactory(2, 29)
    }
}
