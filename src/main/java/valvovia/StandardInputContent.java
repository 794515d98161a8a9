/*
 * Composable body of a standard text input: a top-aligned, start-aligned column with an optional
 * label, a BasicTextField and a validation message. The constructor captures every value the body
 * needs. invoke lays out the column only when the composer says the group must run, and otherwise
 * skips it. The field's decoration is a remembered StandardInputDecoration built from the same
 * captured values, so what it draws follows the state held here.
 */
package valvovia;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.ui_core.ValidationState;
import one.premier.ui_mobile.molecules.input.StandardInputColors;
import one.premier.ui_mobile.molecules.input.StandardInputKt;
import one.premier.ui_mobile.molecules.input.StandardInputProperties;
import one.premier.ui_mobile.molecules.input.StandardInputTokens;

public final class StandardInputContent implements Function2 {
    /**
     * Null means no label is drawn; the two cases use different replace-group keys in invoke.
     */
    public final String label;
    public final Modifier modifier;
    public final StandardInputTokens tokens;
    public final StandardInputProperties.Size size;
    public final StandardInputColors colors;
    /**
     * Compared with Default to decide whether the field is enabled, and used to pick the text
     * colour.
     */
    public final StandardInputProperties.State currentState;
    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final VisualTransformation visualTransformation;
    public final MutableInteractionSource interactionSource;
    public final SolidColor cursorBrush;
    public final ValidationState validationState;
    /**
     * labelState, imageVector, state, shape and placeholder are not read here; they are only
     * handed to the decoration.
     */
    public final State labelState;
    public final ImageVector imageVector;
    public final State state;
    public final State shape;
    public final String placeholder;

    public StandardInputContent(String str, Modifier modifier, StandardInputTokens standardInputTokens, StandardInputProperties.Size size, StandardInputColors standardInputColors, StandardInputProperties.State currentState, TextFieldValue textFieldValue, Function1 function1, VisualTransformation visualTransformation, MutableInteractionSource mutableInteractionSource, SolidColor solidColor, ValidationState validationState, State labelState, ImageVector imageVector, State state, State shape, String str2) {
        this.label = str;
        this.modifier = modifier;
        this.tokens = standardInputTokens;
        this.size = size;
        this.colors = standardInputColors;
        this.currentState = currentState;
        this.value = textFieldValue;
        this.onValueChange = function1;
        this.visualTransformation = visualTransformation;
        this.interactionSource = mutableInteractionSource;
        this.cursorBrush = solidColor;
        this.validationState = validationState;
        this.labelState = labelState;
        this.imageVector = imageVector;
        this.state = state;
        this.shape = shape;
        this.placeholder = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer currentComposer = (Composer) obj;
        int flags = ((Integer) obj2).intValue();
        // The first argument is true unless the low two bits of flags are exactly 2, e.g. flags 2
        // gives false and 3 gives true. When shouldExecute returns false, the body is skipped at
        // the else branch.
        if (currentComposer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Trace start and end are each guarded by the same check, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2025533065, flags, -1, "one.premier.ui_mobile.molecules.input.StandardInputImpl.<anonymous> (StandardInput.kt:194)");
            }
            Modifier.Companion companion = Modifier.Companion_2;
            Function0 constructor = ComposeUiNode.Companion_2.getConstructor();
            // Column measure policy with Top arrangement and Start alignment; it is applied to the
            // node below.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion_2.getStart(), currentComposer, 0);
            // Composite key hash for this position, used when the materialized modifier is set on
            // the node.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(currentComposer, 0));
            CompositionLocalMap currentCompositionLocalMap = currentComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(currentComposer, companion);
            // Emitting a node needs an applier; invalidApplier is called when there is none.
            if (currentComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Reusable node: a new node is created while inserting, and otherwise the existing one
            // is reused. endNode below closes it, so the label, field and validation emitted in
            // between become its children.
            currentComposer.startReusableNode();
            if (currentComposer.getInserting()) {
                currentComposer.createNode(constructor);
            } else {
                currentComposer.useNode();
            }
            // Pushes the measure policy, composition locals and materialized modifier onto the
            // node.
            Composer nodeComposer = Updater.constructor_impl(currentComposer);
            NodeInitializer.updateComposeNode(ComposeUiNode.Companion_2, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl_2(nodeComposer, materialized, ComposeNodeHelper.modifierSetter(ComposeUiNode.Companion_2, nodeComposer, hashCode, nodeComposer));
            Composer composer = currentComposer;
            String str = this.label;
            // Separate replace-group keys for the with-label and without-label cases keep their
            // slots apart when the label toggles; endReplaceGroup closes whichever one was
            // started.
            if (str == null) {
                currentComposer.startReplaceGroup(-238397008);
            } else {
                currentComposer.startReplaceGroup(-238397007);
                StandardInputKt.InputLabel(str, this.colors.label_WaAFU9c(composer, 0), this.tokens.labelTypography(composer, 0), composer, 0);
            }
            composer.endReplaceGroup();
            // The height comes from the tokens for the given size. The field is enabled only in
            // the Default state, readOnly is false and singleLine is true.
            // rememberComposableLambda keeps one decoration lambda for its key and updates it with
            // the current values.
            BasicTextFieldKt.BasicTextField(this.value, this.onValueChange, SizeKt.height_3ABfNKs(this.modifier, this.tokens.inputHeight_u2uoSUM(this.size)), this.currentState == StandardInputProperties.State.Default, false, this.tokens.inputTypography_RPmYEkk(this.size, this.colors.text_XeAY9LY(this.currentState, composer, 0), composer, 0), null, null, true, 0, 0, this.visualTransformation, null, this.interactionSource, this.cursorBrush, ComposableLambdaKt.rememberComposableLambda(1147657892, true, new StandardInputDecoration(this.currentState, this.size, this.labelState, this.tokens, this.colors, this.validationState, this.imageVector, this.state, this.shape, this.placeholder, this.onValueChange), composer, 54), composer, 100663296, 224256, 5840);
            // The validation text is emitted after the field, inside the same column.
            StandardInputKt.InputValidation(this.validationState, this.colors.validation_WaAFU9c(composer, 0), this.tokens.validationTypography(this.size, composer, 0), composer, 0);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the group keeps what was last composed.
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
