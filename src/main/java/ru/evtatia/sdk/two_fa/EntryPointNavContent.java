/*
 * Composable content that shows the entry point screen for a navigation destination. Each invoke
 * remembers two callbacks across recompositions. The first is rebuilt only when id,
 * imagePickerListener or review changes, and the second only when threadId changes. Both are then
 * passed, with the stored config, interactor and resource mapper, to EntryPointController.
 */
package ru.evtatia.sdk.two_fa;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import valvovia.ActionWrapper;
import valvovia.PathHelpers2;

import ru.evtatia.sdk.guiCompose.theme.style.ComposeStyle;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor;
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointControllerKt;
import ru.evtatia.sdk.two_fa.utils.ResourceMapper;

public final class EntryPointNavContent implements Function4 {

    /**
     * Inputs fixed at construction. id, imagePickerListener and review are captured by the first
     * remembered callback, and threadId by the second.
     */
    public final Config config;
    public final EntryPointInteractor entryPointInteractor;
    public final ResourceMapper resourceMapper;
    public final List id;
    public final NavHostController imagePickerListener;
    public final Function0 review;
    public final Function0 threadId;

    public EntryPointNavContent(Config config, EntryPointInteractor entryPointInteractor, ResourceMapper resourceMapper, List list, NavHostController navHostController, Function0 function0, Function0 function02) {
        this.config = config;
        this.entryPointInteractor = entryPointInteractor;
        this.resourceMapper = resourceMapper;
        this.id = list;
        this.imagePickerListener = navHostController;
        this.review = function0;
        this.threadId = function02;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // The fourth argument is the Compose changed-flags bitmask, which is used here only as the
        // trace event's argument.
        int intValue = ((Number) obj4).intValue();
        // Trace start depends on PathHelpers2.checkNotNullAndIsTracing over the scope and back
        // stack entry. The matching end below checks isTraceInProgress on its own.
        if (PathHelpers2.checkNotNullAndIsTracing(composable, "$this$composable", it, "it")) {
            ComposerKt.traceEventStart(340421901, intValue, -1, "ru.evtatia.sdk.two_fa.TwoFaNavHost.<anonymous>.<anonymous>.<anonymous> (TwoFaNavHost.kt:85)");
        }
        composer.startReplaceGroup(1312595722);
        // The non-short-circuit | makes all three change checks run on every pass. Each check
        // reads a composer slot, so the checks stay in step from one composition to the next.
        boolean changedInstance = composer.changedInstance(this.id) | composer.changedInstance(this.imagePickerListener) | composer.changed(this.review);
        Object rememberedValue = composer.rememberedValue();
        // The callback is rebuilt on first composition, while the slot is still empty, or when any
        // captured input changed. Otherwise the same instance is reused, so EntryPointController
        // sees a stable function object.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new CapturedBindingFunction(this.id, this.imagePickerListener, this.review, 0);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 function1 = (Function1) rememberedValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1312593254);
        // Same remember pattern, keyed only on threadId.
        boolean changed = composer.changed(this.threadId);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new ActionWrapper(this.threadId, 27);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 function0 = (Function0) rememberedValue2;
        composer.endReplaceGroup();
        // Both remembered callbacks go to EntryPointController, with ComposeStyle.$stable as its
        // flags argument.
        EntryPointControllerKt.EntryPointController(this.config, this.entryPointInteractor, this.resourceMapper, function1, function0, composer, ComposeStyle.$stable);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
