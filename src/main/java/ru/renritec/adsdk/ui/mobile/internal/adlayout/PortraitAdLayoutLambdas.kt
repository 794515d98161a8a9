/*
 * Holds twenty-one composable blocks as singletons, each created through composableLambdaInstance
 * with a fixed key and tracking disabled, then cast to a function of a Modifier, the Composer and
 * an Int of change flags. All are built together, in declaration order, on first access to the
 * object and are shared for the life of the process. Because callers receive the same instance on
 * every read, Compose can compare the argument by identity across recompositions. The sources come
 * from three shapes of holder: ComposableLambdas members, ComposeLambdas constants, and INSTANCE
 * or instance fields.
 */
package ru.renritec.adsdk.ui.mobile.internal.adlayout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import valvovia.AdButtonsComposable
import valvovia.AdInfoComposables
import valvovia.AdInfoLabelComposable
import valvovia.AdInfoViewComposable
import valvovia.AdLabelComposable
import valvovia.BottomLeftViewGroupPreviewLambda
import valvovia.ComposableLambdas
import valvovia.ComposeLambdas
import valvovia.PortraitAdLayoutContent
import valvovia.PortraitAdLayoutLambda10
import valvovia.PortraitAdLayoutLambda11
import valvovia.PortraitAdLayoutLambda12
import valvovia.PortraitAdLayoutLambda14
import valvovia.PortraitAdLayoutLambda3
import valvovia.PortraitAdLayoutLambda8
import valvovia.PortraitAdLayoutPreview
import valvovia.PortraitAdLayoutPreviewLambda

// Each lambda is registered with the Compose runtime under its own fixed key.
@Suppress("UNCHECKED_CAST", "ObjectPropertyName")
internal object `ComposableSingletons$PortraitAdLayoutKt` {

    /**
     * Each key must stay unique within this object and stable between builds. A duplicate key
     * would make two groups share a slot-table identity, and a changed key would make remembered
     * state under it be discarded.
     */
    internal val lambda_1 = composableLambdaInstance(2083261820, false, ComposableLambdas.portraitAdLayoutPreview1) as Function3<Modifier, Composer, Int, Unit>

    /**
     * Holders here use both INSTANCE and instance field spellings. Each property reads whichever
     * field its holder class declares, so the spelling cannot be normalized without changing that
     * class.
     */
    internal val lambda_2 = composableLambdaInstance(-1029749930, false, AdInfoViewComposable.INSTANCE) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_3 = composableLambdaInstance(656150005, false, PortraitAdLayoutLambda3.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_4 = composableLambdaInstance(688461682, false, AdLabelComposable.INSTANCE) as Function3<Modifier, Composer, Int, Unit>

    /**
     * ComposeLambdas is a separate holder from ComposableLambdas. Its PORTRAIT_CTA constants are
     * numbered after the lambda index they fill: 5, 9 and 20.
     */
    internal val lambda_5 = composableLambdaInstance(-1729236719, false, ComposeLambdas.PORTRAIT_CTA_5) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_6 = composableLambdaInstance(148032176, false, BottomLeftViewGroupPreviewLambda.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_7 = composableLambdaInstance(2025301071, false, PortraitAdLayoutContent.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_8 = composableLambdaInstance(1911628092, false, PortraitAdLayoutLambda8.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_9 = composableLambdaInstance(1833637821, false, ComposeLambdas.PORTRAIT_CTA_9) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_10 = composableLambdaInstance(1755647550, false, PortraitAdLayoutLambda10.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_11 = composableLambdaInstance(1677657279, false, PortraitAdLayoutLambda11.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_12 = composableLambdaInstance(1814499820, false, PortraitAdLayoutLambda12.instance) as Function3<Modifier, Composer, Int, Unit>

    /**
     * The portraitAdCtaButton members go to lambda_13 and lambda_17, apart from the PORTRAIT_CTA
     * entries. Any caller choosing a call-to-action block must therefore pick by lambda index, not
     * by source name.
     */
    internal val lambda_13 = composableLambdaInstance(-1514904659, false, ComposableLambdas.portraitAdCtaButton1) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_14 = composableLambdaInstance(-549341842, false, PortraitAdLayoutLambda14.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_15 = composableLambdaInstance(416220975, false, AdButtonsComposable.INSTANCE) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_16 = composableLambdaInstance(101572530, false, AdInfoLabelComposable.INSTANCE) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_17 = composableLambdaInstance(1050062259, false, ComposableLambdas.portraitAdCtaButton2) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_18 = composableLambdaInstance(1998551988, false, PortraitAdLayoutPreviewLambda.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_19 = composableLambdaInstance(-1048255567, false, AdInfoComposables.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_20 = composableLambdaInstance(-82692750, false, ComposeLambdas.PORTRAIT_CTA_20) as Function3<Modifier, Composer, Int, Unit>

    /**
     * This is the last property initialized. An exception from any earlier source leaves it, and
     * the rest of the object, unavailable.
     */
    internal val lambda_21 = composableLambdaInstance(882870067, false, PortraitAdLayoutPreview.INSTANCE) as Function3<Modifier, Composer, Int, Unit>
}
