/*
 * Turns a line-count range into a height constraint for a text field inside a composed Modifier
 * factory. invoke checks the counts and returns the empty modifier for the default range of one
 * line to unbounded. Otherwise it resolves the text style and typeface, measures one and two lines
 * of placeholder text, and takes their difference as the height of one extra line. The min and max
 * heights in pixels go through the current density into heightIn. Each costly step is cached in a
 * remembered slot keyed on the inputs it depends on, and these positional slots are read in a
 * fixed order.
 */
package valvovia;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.HeightInLinesModifierKt;
import androidx.compose.foundation.text.TextFieldDelegateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function3;

/**
 * Composed body of the heightInLines modifier: limits the height to the given numbers of lines.
 */
public final class HeightInLinesModifier implements Function3 {
    /**
     * Line count for the lower bound; 1 leaves the minimum height unspecified.
     */
    public final int minLines;
    /**
     * Line count for the upper bound; Integer.MAX_VALUE leaves the maximum height unspecified.
     */
    public final int maxLines;
    /**
     * Style used for measuring; it is resolved against the layout direction before any height is
     * computed.
     */
    public final TextStyle textStyle;

    public HeightInLinesModifier(int minLines, int maxLines, TextStyle textStyle) {
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
    }

    /**
     * Receives the modifier, the Composer and the change int. The result is built from
     * Modifier.Companion, not chained onto the received modifier.
     */
    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Modifier composed = (Modifier) object;
        Composer composer = (Composer) object2;
        int changed = (Integer) object3;
        // The replace group brackets every remembered slot below, and both return paths end it, so
        // the group stays balanced whether or not measuring runs.
        composer.startReplaceGroup(408240218);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(408240218, changed, -1, "androidx.compose.foundation.text.heightInLines.<anonymous> (HeightInLinesModifier.kt:62)");
        }
        int minLines = this.minLines;
        int maxLines = this.maxLines;
        // The pair is checked before the shortcut, so even the default pair goes through the same
        // check.
        HeightInLinesModifierKt.validateMinMaxLines(minLines, maxLines);
        // One line up to Integer.MAX_VALUE sets no limit, so no locals, fonts or measuring are
        // needed.
        if (minLines == 1 && maxLines == Integer.MAX_VALUE) {
            Modifier.Companion companion = Modifier.Companion_2;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return companion;
        }
        // Density, font resolver and direction come from composition locals and feed the changed()
        // keys below.
        Density layoutDensity = (Density)composer.consume(CompositionLocalsKt.getLocalDensity());
        FontFamily.Resolver layoutFontFamilyResolver = (FontFamily.Resolver)composer.consume(CompositionLocalsKt.getLocalFontFamilyResolver());
        LayoutDirection layoutDirection = (LayoutDirection)composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        TextStyle textStyle = this.textStyle;
        // The non-short-circuit | makes every changed() call run, and each one records its new
        // value in its slot; with || a true first term would skip recording the second.
        boolean styleInvalid = composer.changed(textStyle) | composer.changed(layoutDirection.ordinal());
        Object resolvedValue = composer.rememberedValue();
        // Empty means the slot was never written, so the first composition computes the value even
        // when no key reports a change.
        if (styleInvalid || resolvedValue == Composer.Companion_2.getEmpty()) {
            // Fills unset style fields with defaults that can depend on direction, which is why
            // the direction's ordinal is part of the key.
            resolvedValue = TextStyleKt.resolveDefaults(textStyle, layoutDirection);
            composer.updateRememberedValue(resolvedValue);
        }
        TextStyle resolvedStyle = (TextStyle)resolvedValue;
        // This slot keys on the resolved style rather than the raw one, so it follows whatever
        // resolveDefaults produced.
        boolean typefaceInvalid = composer.changed(layoutFontFamilyResolver) | composer.changed(resolvedStyle);
        Object typefaceValue = composer.rememberedValue();
        if (typefaceInvalid || typefaceValue == Composer.Companion_2.getEmpty()) {
            FontFamily fontFamily = resolvedStyle.getFontFamily();
            FontWeight fontWeight = resolvedStyle.getFontWeight();
            // Missing weight, style and synthesis fall back to Normal, Normal and All, so the
            // resolver always gets concrete values.
            FontWeight weight = fontWeight == null ? FontWeight.Companion.getNormal() : fontWeight;
            FontStyle fontStyle = resolvedStyle.getFontStyle_4Lr2A7w();
            int style = fontStyle != null ? fontStyle.unbox_impl() : FontStyle.Companion.getNormal___LCdwA();
            FontSynthesis fontSynthesis = resolvedStyle.getFontSynthesis_ZQGJjVo();
            // The resolver returns a State holding the typeface; the State is remembered and its
            // current value becomes a key for both height slots.
            typefaceValue = layoutFontFamilyResolver.resolve_DPcqOEQ(fontFamily, weight, style,
                    fontSynthesis != null ? fontSynthesis.unbox_impl()
                    : FontSynthesis.Companion.getAll_GVVA2EU());
            composer.updateRememberedValue(typefaceValue);
        }
        State typeface = (State)typefaceValue;
        // When the State's value changes, changed() sees a new key here, and both heights are
        // measured again.
        Object typefaceForOneLine = typeface.getValue();
        // Each key can change the measured height: density, resolver, raw style, direction and the
        // current typeface.
        boolean oneLineInvalid = composer.changed(layoutDensity) | composer.changed(layoutFontFamilyResolver)
                | composer.changed(textStyle) | composer.changed(layoutDirection.ordinal())
                | composer.changed(typefaceForOneLine);
        Object oneLineValue = composer.rememberedValue();
        // One line of placeholder text, capped at one line, gives the single-line height.
        if (oneLineInvalid || oneLineValue == Composer.Companion_2.getEmpty()) {
            // the height is kept in the low 32 bits of the packed size
            oneLineValue = (int) (TextFieldDelegateKt.computeSizeForDefaultText(resolvedStyle, layoutDensity, layoutFontFamilyResolver,
                    TextFieldDelegateKt.getEmptyTextReplacement(), 1) & 0xffffffffL);
            composer.updateRememberedValue(oneLineValue);
        }
        int unconstrainedTextFieldHeight = ((Number)oneLineValue).intValue();
        Object typefaceForTwoLines = typeface.getValue();
        boolean twoLineInvalid = composer.changed(layoutDensity) | composer.changed(layoutFontFamilyResolver)
                | composer.changed(textStyle) | composer.changed(layoutDirection.ordinal())
                | composer.changed(typefaceForTwoLines);
        Object twoLineValue = composer.rememberedValue();
        if (twoLineInvalid || twoLineValue == Composer.Companion_2.getEmpty()) {
            // Two placeholder lines joined by a newline, capped at two lines; subtracting the
            // one-line height leaves the cost of one extra line.
            twoLineValue = (int) (TextFieldDelegateKt.computeSizeForDefaultText(resolvedStyle, layoutDensity, layoutFontFamilyResolver,
                    TextFieldDelegateKt.getEmptyTextReplacement() + "\n" + TextFieldDelegateKt.getEmptyTextReplacement(),
                    2) & 0xffffffffL);
            composer.updateRememberedValue(twoLineValue);
        }
        // Example: one line measuring 56 px and two lines measuring 76 px give a lineHeight of 20
        // px.
        int lineHeight = ((Number)twoLineValue).intValue() - unconstrainedTextFieldHeight;
        // n lines cost the first line plus n-1 extra lines; with minLines 3 and the numbers above
        // this is 2*20+56 = 96 px.
        Integer minHeight = minLines == 1 ? null : (minLines - 1) * lineHeight + unconstrainedTextFieldHeight;
        Integer maxHeight = null;
        // With maxLines 5 this gives 4*20+56 = 136 px. The MAX_VALUE case is excluded, so that
        // product is never formed.
        if (maxLines != Integer.MAX_VALUE) {
            maxHeight = (maxLines - 1) * lineHeight + unconstrainedTextFieldHeight;
        }
        // A null bound becomes Dp.Unspecified, which heightIn treats as no limit on that side.
        // Pixels are divided by the density, so 96 px at density 2.0 becomes 48 dp.
        Modifier heightModifier = SizeKt.heightIn_VpY3zN4(Modifier.Companion_2,
                minHeight != null ? layoutDensity.toDp_u2uoSUM(minHeight.intValue()) : Dp.Companion.getUnspecified_D9Ej5fM(),
                maxHeight != null ? layoutDensity.toDp_u2uoSUM(maxHeight.intValue()) : Dp.Companion.getUnspecified_D9Ej5fM());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return heightModifier;
    }
}
