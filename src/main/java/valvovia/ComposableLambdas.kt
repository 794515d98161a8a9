/*
 * Runs thirty composable lambda bodies through one Function3 class, where the index picks the
 * branch, and the companion holds one instance for each index from 0 to 29. Each call takes the
 * branch's receiver or parameter as p1, the Composer as p2 and an integer of change flags as p3.
 * From those flags and the composer it decides whether to skip to the end of the current group;
 * otherwise it runs the body between optional trace start and end calls. Some bodies contain only
 * the trace calls, one hosts a SnackbarHost for a SnackbarHostState, and the rest draw
 * AdCtaButtonInternal with the given Modifier. An instance carries only its immutable index, so
 * one object can serve every caller of a field.
 */
package valvovia

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import ru.renritec.adsdk.ui.mobile.internal.view.adctabutton.composable.AdCtaButtonInternal

/**
 * Shared implementation of the compiled composable lambda singletons; [index] selects which lambda body runs.
 */
class ComposableLambdas(
    @JvmField val index: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Every branch returns Unit. Each casts p1 to the type that branch expects (Modifier, RowScope
     * or SnackbarHostState), p2 to Composer and p3 to Number. Because all the target types are
     * non-null, a null or wrongly typed argument in any position throws a cast exception before
     * anything is composed. p3 is read through Number.toInt(), so any boxed numeric type is
     * accepted and truncated to an Int.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Only indices 0 to 28 have their own branch. Any other value, including 29, negative
        // numbers and anything above 29, falls through to the else branch at the end.
        when (index) {
            0 -> {
                // The cast result is not kept; the line only checks that p1 is a Modifier and
                // throws if it is not.
                p1 as Modifier
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // The mask 0x11 tests bit 0 and bit 4 of the flags. The body is skipped only when
                // the masked value equals 16, meaning bit 4 is set and bit 0 is clear, and the
                // composer also reports skipping. For example, 16 masks to 16 and may skip; 17
                // masks to 17 and always runs; 0 masks to 0 and always runs.
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    // skipToGroupEnd moves the composer past what this group recorded before, so
                    // nothing inside the body is executed on this pass.
                    composer.skipToGroupEnd()
                } else {
                    // Each trace call sits behind its own isTraceInProgress check, so no trace
                    // work happens while tracing is off. The start call takes a fixed key, the
                    // flags as the first dirty value, -1 as the second, and a source-location
                    // string.
                    if (isTraceInProgress()) {
                        traceEventStart(-762587303, intValue, -1,
                            "ru.renritec.adsdk.ui.mobile.internal.adlayout.ComposableSingletons\$AdLayoutKt.lambda-1.<anonymous> (AdLayout.kt:30)")
                    }
                    // Nothing is emitted between the two trace calls, so this body's only visible
                    // effect is the trace pair.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Index 1 uses the same 0x11 test and empty body as index 0; only the trace key and
            // location string differ.
            1 -> {
                p1 as Modifier
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1935904116, intValue, -1,
                            "ru.renritec.adsdk.ui.mobile.internal.adlayout.ComposableSingletons\$AdLayoutKt.lambda-2.<anonymous> (AdLayout.kt:31)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Index 2 follows the same shape as index 0, with its own trace key.
            2 -> {
                p1 as Modifier
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1987580713, intValue, -1,
                            "ru.renritec.adsdk.ui.mobile.internal.adlayout.ComposableSingletons\$AdLayoutKt.lambda-3.<anonymous> (AdLayout.kt:32)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Index 3 follows the same shape as index 0, with its own trace key.
            3 -> {
                p1 as Modifier
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1255994162, intValue, -1,
                            "ru.renritec.adsdk.ui.mobile.internal.adlayout.ComposableSingletons\$AdLayoutKt.lambda-4.<anonymous> (AdLayout.kt:33)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Index 4 follows the same shape as index 0, with its own trace key.
            4 -> {
                p1 as Modifier
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-641405767, intValue, -1,
                            "ru.renritec.adsdk.ui.mobile.internal.adlayout.ComposableSingletons\$AdLayoutKt.lambda-5.<anonymous> (AdLayout.kt:65)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Index 5 follows the same shape as index 0, with its own trace key.
            5 -> {
                p1 as Modifier
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1816240294, intValue, -1,
                            "ru.renritec.adsdk.ui.mobile.internal.adlayout.ComposableSingletons\$AdLayoutKt.lambda-6.<anonymous> (AdLayout.kt:66)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Index 6 follows the same shape as index 0, with its own trace key.
            6 -> {
                p1 as Modifier
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-82968965, intValue, -1,
                            "ru.renritec.adsdk.ui.mobile.internal.adlayout.ComposableSingletons\$AdLayoutKt.lambda-7.<anonymous> (AdLayout.kt:67)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Index 7 is the last of the eight Modifier branches with an empty body at the start
            // of the when.
            7 -> {
                p1 as Modifier
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1947911972, intValue, -1,
                            "ru.renritec.adsdk.ui.mobile.internal.adlayout.ComposableSingletons\$AdLayoutKt.lambda-8.<anonymous> (AdLayout.kt:68)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Indices 8 to 19 share one shape. A RowScope receiver is cast but not used, and the
            // skip decision goes through Composer.shouldExecute instead of reading
            // composer.skipping directly.
            8 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // shouldExecute receives true when the flags masked with 0x11 differ from 16,
                // together with bit 0 of the flags. When it returns false, the else branch skips
                // the group. For flags 16 the first argument is false and the second is 0; for 17
                // they are true and 1; for 0 they are true and 0.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1270442071, intValue, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-1270442071.<anonymous> (AppBar.kt:219)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Unlike indices 0 to 7, the run path comes first here and skipping is the
                    // else branch, so the condition reads the opposite way from the older test.
                    composer.skipToGroupEnd()
                }
            }
            // Index 9 follows the same shouldExecute shape as index 8, with its own trace key.
            9 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1276513184, intValue, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-1276513184.<anonymous> (AppBar.kt:511)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Index 10 follows the same shape as index 8, with its own trace key.
            10 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1401945836, intValue, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-1401945836.<anonymous> (AppBar.kt:376)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Index 11 follows the same shape as index 8, with its own trace key.
            11 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1707954976, intValue, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-1707954976.<anonymous> (AppBar.kt:446)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Index 12 follows the same shape as index 8, with its own trace key.
            12 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1846660506, intValue, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-1846660506.<anonymous> (AppBar.kt:845)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Index 13 follows the same shape as index 8, with its own trace key.
            13 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-470693625, intValue, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-470693625.<anonymous> (AppBar.kt:955)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Index 14 follows the same shape as index 8, with its own trace key.
            14 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-541682128, intValue, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-541682128.<anonymous> (AppBar.kt:286)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Index 15 follows the same shape as index 8, with its own trace key.
            15 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-643931612, intValue, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-643931612.<anonymous> (AppBar.kt:343)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Index 16 follows the same shape as index 8, with its own trace key.
            16 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1113419554, intValue, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$1113419554.<anonymous> (AppBar.kt:600)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Index 17 follows the same shape as index 8, with its own trace key.
            17 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1702484764, intValue, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$1702484764.<anonymous> (AppBar.kt:691)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Index 18 follows the same shape as index 8, with its own trace key.
            18 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1921811868, intValue, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$1921811868.<anonymous> (AppBar.kt:756)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Index 19 closes the RowScope group; like the others, it has nothing between its
            // trace calls.
            19 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(917296843, intValue, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$917296843.<anonymous> (AppBar.kt:163)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Index 20 is the only branch whose p1 is a SnackbarHostState, and the only one that
            // passes p1 to a call other than AdCtaButtonInternal.
            20 -> {
                val state = p1 as SnackbarHostState
                val composer = p2 as Composer
                // The value is a var here because the next step may add bits before the skip test
                // reads it.
                var intValue = (p3 as Number).toInt()
                // If bits 1 and 2 are both clear, the code asks the composer whether the state
                // changed. It ORs in 4 when composer.changed(state) is true and 2 otherwise. For
                // example, 0 becomes 4 or 2, and 16 becomes 20 or 18. Flags that already have bit
                // 1 or bit 2 set are kept as they are, and changed is not called.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(state)) 4 else 2
                }
                // The mask 0x13 tests bits 0, 1 and 4, and 18 means bits 1 and 4 set with bit 0
                // clear. A state reported changed sets bit 2 rather than bit 1, so it always
                // yields true here. Tracing 16: an unchanged state gives 18, which masks to 18, so
                // the first argument is false and the group may skip; a changed state gives 20,
                // which masks to 16, so the argument is true and the host is composed.
                if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1768941633, intValue, -1,
                            "androidx.compose.material3.ComposableSingletons\$BottomSheetScaffoldKt.lambda\$1768941633.<anonymous> (BottomSheetScaffold.kt:131)")
                    }
                    // The flags are narrowed with 0xe to bits 1 to 3, the bits computed for the
                    // state; for example, 18 becomes 2 and 20 becomes 4. The final argument 6 has
                    // bits 1 and 2 set and is passed to SnackbarHost as its default-parameter
                    // mask.
                    SnackbarHost(state, null, null, composer, intValue and 0xe, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Index 21 returns to the Modifier shape of index 0, with an empty body and its own
            // trace key.
            21 -> {
                p1 as Modifier
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-521505856, intValue, -1,
                            "ru.renritec.adsdk.ui.mobile.internal.adlayout.ComposableSingletons\$LandscapeAdLayoutKt.lambda-1.<anonymous> (LandscapeAdLayout.kt:38)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Indices 22 to 25 and the else branch build change bits for the modifier the same way
            // index 20 does for the state. They then skip with the composer.skipping test instead
            // of shouldExecute.
            22 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                if ((intValue and 6) == 0) {
                    // composer.changed is only consulted when the caller left bits 1 and 2 clear;
                    // otherwise the caller's bits decide whether the button can be skipped.
                    intValue = intValue or if (composer.changed(modifier)) 4 else 2
                }
                // The group is skipped only when bits 1 and 4 are set, bit 0 is clear and the
                // composer is skipping. A modifier reported changed sets bit 2 instead of bit 1,
                // which makes this test fail so the button is drawn again; flags 20, for example,
                // mask to 16.
                if ((intValue and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1493215255, intValue, -1,
                            "ru.renritec.adsdk.ui.mobile.internal.adlayout.ComposableSingletons\$LandscapeAdLayoutKt.lambda-13.<anonymous> (LandscapeAdLayout.kt:199)")
                    }
                    // Passes the modifier and a fixed escaped string as the text. The flags keep
                    // bits 1 to 3 for the modifier and OR in 0x30, bits 4 and 5, for the text
                    // argument, so 18 becomes 2 or 48, which is 50, and 20 becomes 4 or 48, which
                    // is 52. The final 0 sets no bit of the default mask.
                    AdCtaButtonInternal(modifier, "\u041f\u0435\u0440\u0435\u0439\u0442\u0438",
                        composer, (intValue and 0xe) or 0x30, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Index 23 repeats index 22 with its own trace key, including the same text and flag
            // arithmetic.
            23 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(modifier)) 4 else 2
                }
                if ((intValue and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(528074040, intValue, -1,
                            "ru.renritec.adsdk.ui.mobile.internal.adlayout.ComposableSingletons\$LandscapeAdLayoutKt.lambda-16.<anonymous> (LandscapeAdLayout.kt:254)")
                    }
                    AdCtaButtonInternal(modifier, "\u041f\u0435\u0440\u0435\u0439\u0442\u0438",
                        composer, (intValue and 0xe) or 0x30, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Index 24 repeats index 22 with its own trace key.
            24 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(modifier)) 4 else 2
                }
                if ((intValue and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(2021115873, intValue, -1,
                            "ru.renritec.adsdk.ui.mobile.internal.adlayout.ComposableSingletons\$LandscapeAdLayoutKt.lambda-5.<anonymous> (LandscapeAdLayout.kt:92)")
                    }
                    AdCtaButtonInternal(modifier, "\u041f\u0435\u0440\u0435\u0439\u0442\u0438",
                        composer, (intValue and 0xe) or 0x30, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Index 25 repeats index 22 with its own trace key.
            25 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(modifier)) 4 else 2
                }
                if ((intValue and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(468477261, intValue, -1,
                            "ru.renritec.adsdk.ui.mobile.internal.adlayout.ComposableSingletons\$LandscapeAdLayoutKt.lambda-9.<anonymous> (LandscapeAdLayout.kt:142)")
                    }
                    AdCtaButtonInternal(modifier, "\u041f\u0435\u0440\u0435\u0439\u0442\u0438",
                        composer, (intValue and 0xe) or 0x30, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Index 26 has the Modifier shape of index 0, with an empty body and its own trace
            // key.
            26 -> {
                p1 as Modifier
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-273159113, intValue, -1,
                            "ru.renritec.adsdk.ui.mobile.ComposableSingletons\$MobileAdPlayerSurfaceKt.lambda-1.<anonymous> (MobileAdPlayerSurface.kt:36)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Index 27 has the Modifier shape of index 0, with an empty body and its own trace
            // key.
            27 -> {
                p1 as Modifier
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(2083261820, intValue, -1,
                            "ru.renritec.adsdk.ui.mobile.internal.adlayout.ComposableSingletons\$PortraitAdLayoutKt.lambda-1.<anonymous> (PortraitAdLayout.kt:38)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Index 28 matches indices 22 to 25 in its flag handling and skip test; only the text
            // argument differs.
            28 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(modifier)) 4 else 2
                }
                if ((intValue and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1514904659, intValue, -1,
                            "ru.renritec.adsdk.ui.mobile.internal.adlayout.ComposableSingletons\$PortraitAdLayoutKt.lambda-13.<anonymous> (PortraitAdLayout.kt:190)")
                    }
                    // Passes null as the text, where every other button branch passes the fixed
                    // string. The flags are still built as modifier bits OR 0x30, so 18 becomes
                    // 50.
                    AdCtaButtonInternal(modifier, null, composer, (intValue and 0xe) or 0x30, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                // The else branch serves index 29 and any unlisted index. It draws the same button
                // as indices 22 to 25, with its own trace key and location string.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(modifier)) 4 else 2
                }
                if ((intValue and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1050062259, intValue, -1,
                            "ru.renritec.adsdk.ui.mobile.internal.adlayout.ComposableSingletons\$PortraitAdLayoutKt.lambda-17.<anonymous> (PortraitAdLayout.kt:241)")
                    }
                    AdCtaButtonInternal(modifier, "\u041f\u0435\u0440\u0435\u0439\u0442\u0438",
                        composer, (intValue and 0xe) or 0x30, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Indices 0 to 7 map to the Modifier branches with empty bodies at the start of the when.
         */
        @JvmField
        val adLayoutPreview1 = ComposableLambdas(0)

        @JvmField
        val adLayoutPreview2 = ComposableLambdas(1)

        @JvmField
        val adLayoutPreview3 = ComposableLambdas(2)

        @JvmField
        val adLayoutPreview4 = ComposableLambdas(3)

        @JvmField
        val adLayoutPreview5 = ComposableLambdas(4)

        @JvmField
        val adLayoutPreview6 = ComposableLambdas(5)

        @JvmField
        val adLayoutPreview7 = ComposableLambdas(6)

        @JvmField
        val adLayoutPreview8 = ComposableLambdas(7)

        /**
         * Indices 8 to 19 map to the RowScope branches that decide through shouldExecute.
         */
        @JvmField
        val appBarAction1 = ComposableLambdas(8)

        @JvmField
        val appBarAction2 = ComposableLambdas(9)

        @JvmField
        val appBarAction3 = ComposableLambdas(10)

        @JvmField
        val appBarAction4 = ComposableLambdas(11)

        @JvmField
        val appBarAction5 = ComposableLambdas(12)

        @JvmField
        val appBarAction6 = ComposableLambdas(13)

        @JvmField
        val appBarAction7 = ComposableLambdas(14)

        @JvmField
        val appBarAction8 = ComposableLambdas(15)

        @JvmField
        val appBarAction9 = ComposableLambdas(16)

        @JvmField
        val appBarAction10 = ComposableLambdas(17)

        @JvmField
        val appBarAction11 = ComposableLambdas(18)

        @JvmField
        val appBarAction12 = ComposableLambdas(19)

        /**
         * Index 20 maps to the only SnackbarHostState branch, which composes SnackbarHost.
         */
        @JvmField
        val sheetSnackbarHost = ComposableLambdas(20)

        /**
         * Index 21 maps to a Modifier branch with an empty body.
         */
        @JvmField
        val landscapeAdLayoutPreview1 = ComposableLambdas(21)

        /**
         * Indices 22 to 25 map to the branches that draw the button with the fixed text.
         */
        @JvmField
        val landscapeAdCtaButton1 = ComposableLambdas(22)

        @JvmField
        val landscapeAdCtaButton2 = ComposableLambdas(23)

        @JvmField
        val landscapeAdCtaButton3 = ComposableLambdas(24)

        @JvmField
        val landscapeAdCtaButton4 = ComposableLambdas(25)

        /**
         * Index 26 maps to a Modifier branch with an empty body, like index 0.
         */
        @JvmField
        val playerSurfacePreview1 = ComposableLambdas(26)

        /**
         * Index 27 maps to a Modifier branch with an empty body, like index 0.
         */
        @JvmField
        val portraitAdLayoutPreview1 = ComposableLambdas(27)

        /**
         * Index 28 maps to the only button branch that passes null as the text.
         */
        @JvmField
        val portraitAdCtaButton1 = ComposableLambdas(28)

        /**
         * Index 29 has no case of its own, so its calls run the else branch.
         */
        @JvmField
        val portraitAdCtaButton2 = ComposableLambdas(29)
    }
}
