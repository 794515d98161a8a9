/*
 * Builds seventeen composable blocks once and keeps them as shared singletons, each wrapped by
 * composableLambdaInstance and cast to a function of a Modifier, the Composer and an Int of change
 * flags. The sources are a mix: five are ComposableLambdas members, eleven are instance fields of
 * holder classes, and one is a PREVIEW_LAMBDA constant. Every property is initialized in
 * declaration order when the object is first touched. A source that is still null or throws at
 * that point therefore makes the whole object fail to initialize, not just one property.
 */
package ru.renritec.adsdk.ui.mobile.internal.adlayout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import valvovia.AdControlsRow
import valvovia.AdCtaButtonComposable
import valvovia.AdInfoComposableLambda
import valvovia.AdInfoPreviewComposable
import valvovia.AdInfoViewComposable2
import valvovia.AdLayoutButtonsContent
import valvovia.AdMuteButtonPreviewComposable
import valvovia.BottomLeftPreviewLambda
import valvovia.ComposableLambdas
import valvovia.LandscapeAdLayoutLambda12
import valvovia.LandscapeAdLayoutLambda15
import valvovia.LandscapeAdLayoutPreview
import valvovia.LandscapeAdPreviewLambda

// Each lambda is registered with the Compose runtime under its own fixed key.
@Suppress("UNCHECKED_CAST", "ObjectPropertyName")
internal object `ComposableSingletons$LandscapeAdLayoutKt` {

    /**
     * The Int key names this lambda's group in the composition's slot table. Changing a key means
     * state remembered under the old key is no longer matched, so that content starts fresh.
     */
    internal val lambda_1 = composableLambdaInstance(-521505856, false, ComposableLambdas.landscapeAdLayoutPreview1) as Function3<Modifier, Composer, Int, Unit>

    /**
     * The second argument is the tracked flag, passed as false throughout. Each block is fixed
     * when the object is built and never replaced afterwards.
     */
    internal val lambda_2 = composableLambdaInstance(1466407706, false, AdInfoViewComposable2.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_3 = composableLambdaInstance(-1881392647, false, AdCtaButtonComposable.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_4 = composableLambdaInstance(1851972098, false, AdInfoComposableLambda.instance) as Function3<Modifier, Composer, Int, Unit>

    /**
     * The four landscapeAdCtaButton members are placed out of numeric order: 3 at lambda_5, 4 at
     * lambda_9, 1 at lambda_13 and 2 at lambda_16. Callers reach them by the lambda index, so
     * renumbering either side changes what is rendered.
     */
    internal val lambda_5 = composableLambdaInstance(2021115873, false, ComposableLambdas.landscapeAdCtaButton3) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_6 = composableLambdaInstance(-2104707648, false, BottomLeftPreviewLambda.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_7 = composableLambdaInstance(-1935563873, false, AdLayoutButtonsContent.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_8 = composableLambdaInstance(-1892283636, false, AdInfoPreviewComposable.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_9 = composableLambdaInstance(468477261, false, ComposableLambdas.landscapeAdCtaButton4) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_10 = composableLambdaInstance(-1465729138, false, LandscapeAdPreviewLambda.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_11 = composableLambdaInstance(895031759, false, AdControlsRow.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_12 = composableLambdaInstance(527652438, false, LandscapeAdLayoutLambda12.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_13 = composableLambdaInstance(1493215255, false, ComposableLambdas.landscapeAdCtaButton1) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_14 = composableLambdaInstance(-1836189224, false, LandscapeAdLayoutPreview.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_15 = composableLambdaInstance(335142839, false, LandscapeAdLayoutLambda15.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_16 = composableLambdaInstance(528074040, false, ComposableLambdas.landscapeAdCtaButton2) as Function3<Modifier, Composer, Int, Unit>

    /**
     * This source is a constant named PREVIEW_LAMBDA rather than an instance field, but it gets
     * the same wrapping and unchecked cast.
     */
    internal val lambda_17 = composableLambdaInstance(721005241, false, AdMuteButtonPreviewComposable.PREVIEW_LAMBDA) as Function3<Modifier, Composer, Int, Unit>
}
