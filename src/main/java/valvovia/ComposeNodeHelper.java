package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/**
 * Shared call sequences: steps of emitting a layout node, running content, building strings.
 * Written in Java because ComposeUiNode is closed to Kotlin code outside Compose UI.
 */
public final class ComposeNodeHelper {
    private ComposeNodeHelper() {
    }

    /** Writes value to the node through setter when the node is new or the remembered value differs. */
    private static <V> void set(Composer composer, V value, Function2<ComposeUiNode, V, kotlin.Unit> setter) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /**
     * Sets the node's measure policy (through composer) and its composition locals (through
     * localsComposer), each only when it changed, and gives the setter for the composite key hash,
     * which the caller writes next.
     */
    public static Function2 setNodeProperties(ComposeUiNode.Companion companion, Composer composer,
            MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        set(composer, measurePolicy, companion.getSetMeasurePolicy());
        set(localsComposer, localMap, companion.getSetResolvedCompositionLocals());
        return companion.getSetCompositeKeyHash();
    }

    /** Same as setNodeProperties. */
    public static Function2 setMeasurePolicyAndLocals(ComposeUiNode.Companion companion, Composer composer,
            MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        return setNodeProperties(companion, composer, measurePolicy, localsComposer, localMap);
    }

    /** Same as setNodeProperties. */
    public static Function2 setPolicyAndLocals(ComposeUiNode.Companion companion, Composer composer,
            MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        return setNodeProperties(companion, composer, measurePolicy, localsComposer, localMap);
    }

    /** Same as setNodeProperties. */
    public static Function2 applyPolicyAndLocals(ComposeUiNode.Companion companion, Composer composer,
            MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        return setNodeProperties(companion, composer, measurePolicy, localsComposer, localMap);
    }

    /**
     * Remembers hash and applies setter with value to the node. The caller has already checked
     * that the node is new or the remembered hash differs.
     */
    public static void applyCompositeKeyHash(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), setter);
    }

    /** Same as applyCompositeKeyHash. */
    public static void setCompositeKeyHash(int hash, Composer composer, int value, Function2 setter) {
        applyCompositeKeyHash(hash, composer, value, setter);
    }

    /** Same as applyCompositeKeyHash. */
    public static void updateCompositeKeyHash(int hash, Composer composer, int value, Function2 setter) {
        applyCompositeKeyHash(hash, composer, value, setter);
    }

    /**
     * Writes the composite key hash to the node when it is new or the remembered hash differs,
     * then gives the setter for the node's modifier, which the caller writes next.
     */
    public static Function2 modifierSetter(ComposeUiNode.Companion companion, Composer composer, int hash,
            Composer applyComposer) {
        Integer boxed = Integer.valueOf(hash);
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), boxed)) {
            composer.updateRememberedValue(boxed);
            applyComposer.apply(boxed, companion.getSetCompositeKeyHash());
        }
        return companion.getSetModifier();
    }

    /** Same as modifierSetter. */
    public static Function2 compositeKeyHashSetter(ComposeUiNode.Companion companion, Composer composer, int hash,
            Composer applyComposer) {
        return modifierSetter(companion, composer, hash, applyComposer);
    }

    /** Same as modifierSetter. */
    public static Function2 nodeSetter(ComposeUiNode.Companion companion, Composer composer, int hash,
            Composer applyComposer) {
        return modifierSetter(companion, composer, hash, applyComposer);
    }

    /**
     * Runs content with changed and tells whether a trace is being recorded, so the caller can
     * end its trace section.
     */
    public static boolean invokeContent(Composer composer, int changed, Function2 content) {
        content.invoke(composer, Integer.valueOf(changed));
        return ComposerKt.isTraceInProgress();
    }

    /** Same as invokeContent. */
    public static boolean invokeContentTraced(Composer composer, int changed, Function2 content) {
        return invokeContent(composer, changed, content);
    }

    /** Same as invokeContent. */
    public static boolean invokeAndCheckTrace(Composer composer, int changed, Function2 content) {
        return invokeContent(composer, changed, content);
    }

    /**
     * Closes the replace group of a node's children and then the node itself, and tells whether a
     * trace is being recorded.
     */
    public static boolean shouldTraceEnd(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /** Appends value then suffix and gives the whole text. */
    public static String appendAndBuild(StringBuilder builder, String suffix, boolean value) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends value then suffix and gives the whole text. */
    public static String appendIntAndSuffix(StringBuilder builder, String suffix, int value) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends label, value and nextLabel in that order. */
    public static void appendLabeledLong(StringBuilder builder, String label, long value, String nextLabel) {
        builder.append(label);
        builder.append(value);
        builder.append(nextLabel);
    }

    /** A builder holding first, second and third. */
    public static StringBuilder newBuilder(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    /** Same as newBuilder. */
    public static StringBuilder concat(String first, String second, String third) {
        return newBuilder(first, second, third);
    }

    /**
     * Index of sample offset of downsampled value index, where each value spans samplesPerValue
     * samples from start.
     */
    public static int computeIndex(int index, int samplesPerValue, int start, int offset) {
        return start + index * samplesPerValue + offset;
    }
}
