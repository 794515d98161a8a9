/*
 * Composable lambda with three behaviours, selected by id, and two untyped slots, first and
 * second. Id 1 wraps id 0 content in ActivityComposeView using the activity's configured style. Id
 * 0 pulls the four interactors from the component, the config and resource mapper from the
 * activity and the analytics logger from EvtaTiaTwoFa, then builds TwoFaNavHost with two
 * remembered callbacks. Any other id renders a given ComposeStyle and content lambda through
 * ActivityComposeView.
 */
package ru.evtatia.sdk.two_fa;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import valvovia.ReceiverActionReference;

import ru.evtatia.sdk.guiCompose.theme.style.ComposeStyle;
import ru.evtatia.sdk.guiCompose.theme.utils.ActivityComposeViewKt;
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger;
import ru.evtatia.sdk.two_fa.di.TwoFaActivityComponent;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmInteractor;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor;
import ru.evtatia.sdk.two_fa.utils.ResourceMapper;

public final class TwoFaComposableContent implements Function2 {
    public final int id;
    // For ids 0 and 1 the activity component, otherwise the compose style.
    public final Object first;
    // For ids 0 and 1 the entry point activity, otherwise the content lambda.
    public final Object second;

    /**
     * Always produces id 1, storing the activity in second and the component in first. The slot
     * order is the reverse of the argument order.
     */
    public TwoFaComposableContent(EntryPointActivity entryPointActivity, TwoFaActivityComponent twoFaActivityComponent) {
        this.id = 1;
        this.second = entryPointActivity;
        this.first = twoFaActivityComponent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                TwoFaActivityComponent component = (TwoFaActivityComponent) this.first;
                EntryPointActivity activity = (EntryPointActivity) this.second;
                // Compose skip check: the body is skipped when the low two bits equal 2 and the
                // composer allows skipping. For example, 2 & 3 = 2 skips, while 0, 1 or 3 runs the
                // body.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1494534560, intValue, -1, "ru.evtatia.sdk.two_fa.EntryPointActivity.onCreate.<anonymous>.<anonymous> (EntryPointActivity.kt:24)");
                    }
                    // All four interactors are fetched from the component on every run of the
                    // body. The analytics logger comes from the EvtaTiaTwoFa singleton, not from
                    // the component.
                    EntryPointInteractor entryPointInteractor = component.getEntryPointInteractor();
                    SmsConfirmInteractor smsConfirmInteractor = component.getSmsConfirmInteractor();
                    PhoneCallInteractor phoneCallInteractor = component.getPhoneCallInteractor();
                    EmailConfirmInteractor emailConfirmInteractor = component.getEmailConfirmInteractor();
                    Config config = activity.getConfig();
                    ResourceMapper resourceMapper = activity.resourceMapper;
                    AnalyticsLogger analyticsLogger = EvtaTiaTwoFa.INSTANCE.getTwoFaAnalyticsLogger$two_fa_release();
                    // Remembered per activity instance. A new EntryPointActionHandler with id 1,
                    // which sets the success result and finishes the activity, is built only when
                    // the activity changed or the slot is empty.
                    composer.startReplaceGroup(-752924113);
                    boolean changedInstance = composer.changedInstance(activity);
                    Object rememberedValue = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (changedInstance || rememberedValue == companion.getEmpty()) {
                        rememberedValue = new EntryPointActionHandler(activity, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-752919694);
                    boolean changedInstance2 = composer.changedInstance(activity);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == companion.getEmpty()) {
                        // The second callback is a ReceiverActionReference on the activity with
                        // the constant 4. It is remembered the same way and passed on as a plain
                        // Function0.
                        rememberedValue2 = new ReceiverActionReference(activity, 4);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    KFunction function1 = (KFunction) rememberedValue2;
                    composer.endReplaceGroup();
                    TwoFaNavHostKt.TwoFaNavHost(entryPointInteractor, smsConfirmInteractor, phoneCallInteractor, emailConfirmInteractor, config, resourceMapper, analyticsLogger, function0, (Function0) function1, composer, ComposeStyle.$stable << 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Only the activity is read here. The component in first is passed unchanged into
                // the nested id 0 instance.
                EntryPointActivity activity2 = (EntryPointActivity) this.second;
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(670972132, intValue2, -1, "ru.evtatia.sdk.two_fa.EntryPointActivity.onCreate.<anonymous> (EntryPointActivity.kt:21)");
                    }
                    // rememberComposableLambda, keyed with the same number as id 0's trace start,
                    // keeps one lambda object across recompositions and updates its block. The
                    // activity's style comes from its config.
                    ActivityComposeViewKt.ActivityComposeView(activity2.getConfig().getStyle(), (Function2) ComposableLambdaKt.rememberComposableLambda(1494534560, true, new TwoFaComposableContent(0, (TwoFaActivityComponent) this.first, activity2), composer2, 54), composer2, ComposeStyle.$stable | 0x30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                // first must hold a ComposeStyle and second a Function2, or the casts below throw
                // ClassCastException.
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(621506436, intValue3, -1, "ru.evtatia.sdk.guiCompose.theme.utils.fragmentComposeView.<anonymous>.<anonymous> (ActivityComposeView.kt:64)");
                    }
                    // Unlike id 1, the style and content come straight from the fields, and the
                    // flags argument is 0.
                    ActivityComposeViewKt.ActivityComposeView((ComposeStyle) this.first, (Function2) this.second, composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The caller must pair first and second with the types its id expects, or invoke fails on a
     * cast.
     */
    public TwoFaComposableContent(int i, Object first, Object second) {
        this.id = i;
        this.first = first;
        this.second = second;
    }
}
