/*
 * Returns, unchanged, the Function2 node updater that ComposeNodeHelper.setNodeProperties builds
 * from the companion, measure policy, both composers and the composition-local map.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

import valvovia.ComposeNodeHelper;

public final class ComposeNodeKt {
    /**
     * The two Composer arguments are forwarded in the order received, composer before
     * localsComposer.
     */
    public static Function2 createNodeUpdater(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap compositionLocalMap) {
        return ComposeNodeHelper.setNodeProperties(companion, composer, measurePolicy, localsComposer, compositionLocalMap);
    }
}
