/*
 * Builds one of thirty DivKit template objects from a parsing environment and a JSON object,
 * choosing the template type by an integer kind fixed when the factory is created. Because the
 * class is a two-argument function, an instance can be passed wherever a parser of that shape is
 * expected. The companion object keeps one shared instance for each kind from 0 to 29. Each call
 * builds a new template and passes the same null and false as its two middle constructor
 * arguments. The only state is the immutable kind, so the shared instances can be reused freely.
 */
package valvovia

import com.yandex.div.json.ParsingEnvironment
import com.yandex.div2.DivNumberAnimatorTemplate
import com.yandex.div2.DivPageContentSizeTemplate
import com.yandex.div2.DivPageSizeTemplate
import com.yandex.div2.DivPageTransformationOverlapTemplate
import com.yandex.div2.DivPageTransformationSlideTemplate
import com.yandex.div2.DivPagerTemplate
import com.yandex.div2.DivPatchTemplate
import com.yandex.div2.DivPercentageSizeTemplate
import com.yandex.div2.DivPhoneInputMaskTemplate
import com.yandex.div2.DivPivotFixedTemplate
import com.yandex.div2.DivPivotPercentageTemplate
import com.yandex.div2.DivPointTemplate
import com.yandex.div2.DivRadialGradientFixedCenterTemplate
import com.yandex.div2.DivRadialGradientRelativeCenterTemplate
import com.yandex.div2.DivRadialGradientRelativeRadiusTemplate
import com.yandex.div2.DivRadialGradientTemplate
import com.yandex.div2.DivRoundedRectangleShapeTemplate
import com.yandex.div2.DivScaleTransitionTemplate
import com.yandex.div2.DivSelectTemplate
import com.yandex.div2.DivSeparatorTemplate
import com.yandex.div2.DivShadowTemplate
import com.yandex.div2.DivShapeDrawableTemplate
import com.yandex.div2.DivSizeUnitValueTemplate
import com.yandex.div2.DivSlideTransitionTemplate
import com.yandex.div2.DivSliderTemplate
import com.yandex.div2.DivSolidBackgroundTemplate
import com.yandex.div2.DivStateTemplate
import com.yandex.div2.DivStretchIndicatorItemPlacementTemplate
import com.yandex.div2.DivStrokeStyleDashedTemplate
import com.yandex.div2.DivStrokeStyleSolidTemplate
import org.json.JSONObject

/**
 * Any kind outside 0 to 28, including 29, negative values and values above 29, reaches the else
 * branch and yields DivStrokeStyleSolidTemplate. For example, kind 100 builds the same type as
 * kind 29.
 */
class DivTemplateFactory2(val kind: Int) : Function2<ParsingEnvironment, JSONObject, Any> {
    /**
     * The kind is checked again on every call, and each call returns a fresh template. The return
     * type is Any, so callers must cast the result to the template type they expect. Any exception
     * thrown by a template constructor while it reads the JSON propagates to the caller unchanged.
     */
    override fun invoke(environment: ParsingEnvironment, json: JSONObject): Any {
        // The branch numbers must stay in step with the companion instances below. Renumbering one
        // side without the other makes a named instance build the wrong template type.
        when (kind) {
            // Kind 0, the numberAnimatorTemplate instance, builds an animator template from the
            // JSON.
            0 -> return DivNumberAnimatorTemplate(environment, null, false, json)
            1 -> return DivPageContentSizeTemplate(environment, null, false, json)
            2 -> return DivPageSizeTemplate(environment, null, false, json)
            3 -> return DivPageTransformationOverlapTemplate(environment, null, false, json)
            4 -> return DivPageTransformationSlideTemplate(environment, null, false, json)
            5 -> return DivPagerTemplate(environment, null, false, json)
            6 -> return DivPatchTemplate(environment, null, false, json)
            7 -> return DivPercentageSizeTemplate(environment, null, false, json)
            8 -> return DivPhoneInputMaskTemplate(environment, null, false, json)
            9 -> return DivPivotFixedTemplate(environment, null, false, json)
            10 -> return DivPivotPercentageTemplate(environment, null, false, json)
            11 -> return DivPointTemplate(environment, null, false, json)
            12 -> return DivRadialGradientFixedCenterTemplate(environment, null, false, json)
            13 -> return DivRadialGradientRelativeCenterTemplate(environment, null, false, json)
            14 -> return DivRadialGradientRelativeRadiusTemplate(environment, null, false, json)
            15 -> return DivRadialGradientTemplate(environment, null, false, json)
            16 -> return DivRoundedRectangleShapeTemplate(environment, null, false, json)
            17 -> return DivScaleTransitionTemplate(environment, null, false, json)
            18 -> return DivSelectTemplate(environment, null, false, json)
            19 -> return DivSeparatorTemplate(environment, null, false, json)
            20 -> return DivShadowTemplate(environment, null, false, json)
            21 -> return DivShapeDrawableTemplate(environment, null, false, json)
            22 -> return DivSizeUnitValueTemplate(environment, null, false, json)
            23 -> return DivSlideTransitionTemplate(environment, null, false, json)
            24 -> return DivSliderTemplate(environment, null, false, json)
            25 -> return DivSolidBackgroundTemplate(environment, null, false, json)
            26 -> return DivStateTemplate(environment, null, false, json)
            27 -> return DivStretchIndicatorItemPlacementTemplate(environment, null, false, json)
            // This is the last explicit branch. Kind 29 has no branch of its own and is served by
            // else.
            28 -> return DivStrokeStyleDashedTemplate(environment, null, false, json)
            else -> return DivStrokeStyleSolidTemplate(environment, null, false, json)
        }
    }

    /**
     * Each instance here carries no state except its kind, so the same object can be handed out to
     * any number of callers.
     */
    companion object {
        @JvmField val numberAnimatorTemplate = DivTemplateFactory2(0)
        @JvmField val pageContentSizeTemplate = DivTemplateFactory2(1)
        @JvmField val pageSizeTemplate = DivTemplateFactory2(2)
        @JvmField val pageTransformationOverlapTemplate = DivTemplateFactory2(3)
        @JvmField val pageTransformationSlideTemplate = DivTemplateFactory2(4)
        @JvmField val pagerTemplate = DivTemplateFactory2(5)
        @JvmField val patchTemplate = DivTemplateFactory2(6)
        @JvmField val percentageSizeTemplate = DivTemplateFactory2(7)
        @JvmField val phoneInputMaskTemplate = DivTemplateFactory2(8)
        @JvmField val pivotFixedTemplate = DivTemplateFactory2(9)
        @JvmField val pivotPercentageTemplate = DivTemplateFactory2(10)
        @JvmField val pointTemplate = DivTemplateFactory2(11)
        @JvmField val radialGradientFixedCenterTemplate = DivTemplateFactory2(12)
        @JvmField val radialGradientRelativeCenterTemplate = DivTemplateFactory2(13)
        @JvmField val radialGradientRelativeRadiusTemplate = DivTemplateFactory2(14)
        @JvmField val radialGradientTemplate = DivTemplateFactory2(15)
        @JvmField val roundedRectangleShapeTemplate = DivTemplateFactory2(16)
        @JvmField val scaleTransitionTemplate = DivTemplateFactory2(17)
        @JvmField val selectTemplate = DivTemplateFactory2(18)
        @JvmField val separatorTemplate = DivTemplateFactory2(19)
        @JvmField val shadowTemplate = DivTemplateFactory2(20)
        @JvmField val shapeDrawableTemplate = DivTemplateFactory2(21)
        @JvmField val sizeUnitValueTemplate = DivTemplateFactory2(22)
        @JvmField val slideTransitionTemplate = DivTemplateFactory2(23)
        @JvmField val sliderTemplate = DivTemplateFactory2(24)
        @JvmField val solidBackgroundTemplate = DivTemplateFactory2(25)
        @JvmField val stateTemplate = DivTemplateFactory2(26)
        @JvmField val stretchIndicatorItemPlacementTemplate = DivTemplateFactory2(27)
        @JvmField val strokeStyleDashedTemplate = DivTemplateFactory2(28)
        /**
         * Kind 29 depends on the else branch above. Adding another template type means giving 29
         * an explicit branch first.
         */
        @JvmField val strokeStyleSolidTemplate = DivTemplateFactory2(29)
    }
}
