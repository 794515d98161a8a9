/*
 * Gathers small static helpers of two unrelated kinds: chains of Compose PathBuilder commands, and
 * Byte Buddy hash, stack-size and string steps. The path helpers either change the builder they
 * are given or create a fresh one, issuing commands in the order their names spell. The hash
 * helpers each fold one object's hashCode into a running value.
 */
package valvovia;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDefinition;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.implementation.bytecode.assign.Assigner;
import net.bytebuddy.matcher.ElementMatcher;

public abstract class VectorPathHelpers {
    /**
     * Closes the current subpath, starts a new one at absolute (f, f2) and draws a relative line.
     * For example, closeMoveLineRel(p, 4, 6, 2, -1) ends the line at (6, 5).
     */
    public static void closeMoveLineRel(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.close();
        pathBuilder.moveTo(f, f2);
        pathBuilder.lineToRelative(f3, f4);
    }

    /**
     * The two vertical moves differ: f is an absolute y, while f4 is an offset from the point the
     * relative line reaches.
     */
    public static void verticalLineRelVerticalRel(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    /**
     * Mirrors the previous helper: here the first vertical move is relative and the last is an
     * absolute y.
     */
    public static void verticalRelLineRelVertical(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.verticalLineTo(f4);
    }

    /**
     * Starts a new subpath at (f, f2), runs horizontally to absolute x f3, then moves f4
     * vertically from there.
     */
    public static void moveHorizontalVerticalRel(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    /**
     * Computes (hash + i) * i2, with int overflow wrapping. With hashCode 10, running value 3 and
     * multiplier 31 it returns 403. The other accumulate helpers repeat this formula for their own
     * types.
     */
    public static int accumulateShapeHash(MethodDescription.InDefinedShape inDefinedShape, int i, int i2) {
        return (inDefinedShape.hashCode() + i) * i2;
    }

    public static int accumulateMethodHash(MethodDescription methodDescription, int i, int i2) {
        return (methodDescription.hashCode() + i) * i2;
    }

    /**
     * Adds the type's stack size in slots to a running total.
     */
    public static int addStackSize(TypeDefinition typeDefinition, int i) {
        return typeDefinition.getStackSize().getSize() + i;
    }

    public static int accumulateGenericHash(TypeDescription.Generic generic, int i, int i2) {
        return (generic.hashCode() + i) * i2;
    }

    public static int accumulateTypeHash(TypeDescription typeDescription, int i, int i2) {
        return (typeDescription.hashCode() + i) * i2;
    }

    public static int accumulateStackManipulationHash(StackManipulation stackManipulation, int i, int i2) {
        return (stackManipulation.hashCode() + i) * i2;
    }

    public static int accumulateAssignerHash(Assigner assigner, int i, int i2) {
        return (assigner.hashCode() + i) * i2;
    }

    public static int accumulateMatcherHash(ElementMatcher elementMatcher, int i, int i2) {
        return (elementMatcher.hashCode() + i) * i2;
    }

    /**
     * Returns a new builder already holding a move and an absolute horizontal line, ready for more
     * commands.
     */
    public static PathBuilder newMoveHorizontal(float f, float f2, float f3) {
        PathBuilder path = new PathBuilder();
        path.moveTo(f, f2);
        path.horizontalLineTo(f3);
        return path;
    }

    /**
     * Only the last horizontal step is relative, measured from the point (f3, f4) that the
     * absolute lines reach.
     */
    public static PathBuilder newMoveHorizontalVerticalHorizontalRel(float f, float f2, float f3, float f4, float f5) {
        PathBuilder path = new PathBuilder();
        path.moveTo(f, f2);
        path.horizontalLineTo(f3);
        path.verticalLineTo(f4);
        path.horizontalLineToRelative(f5);
        return path;
    }

    /**
     * Appends the description through StringBuilder.append(Object), so its toString is used and a
     * null description becomes the text null.
     */
    public static String appendMethod(String str, MethodDescription methodDescription) {
        return new StringBuilder(str).append(methodDescription).toString();
    }

    /**
     * String concatenation puts the type's text before str; a null type yields the text null.
     */
    public static String prependType(String str, TypeDescription typeDescription) {
        return typeDescription + str;
    }

    public static String appendShape(MethodDescription.InDefinedShape inDefinedShape, String str) {
        return new StringBuilder(str).append(inDefinedShape).toString();
    }

    /**
     * Returns the builder rather than a String, so the caller can append more before finishing;
     * the booleans appear as true or false.
     */
    public static StringBuilder appendFlags(String str, boolean z, String str2, boolean z2, String str3) {
        return new StringBuilder(str).append(z).append(str2).append(z2).append(str3);
    }

    /**
     * Ends with close, so the returned nodes include the closing of the current subpath.
     */
    public static List horizontalRelVerticalCloseNodes(PathBuilder pathBuilder, float f, float f2) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void horizontalVerticalRelHorizontalRel(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineToRelative(f3);
    }

    public static void horizontalRelVerticalHorizontalRelVerticalRel(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    /**
     * Every step after the move is relative, so f3, f4 and f5 fix the shape's size and only its
     * start depends on (f, f2).
     */
    public static PathBuilder newMoveHorizontalRelVerticalRelHorizontalRel(float f, float f2, float f3, float f4, float f5) {
        PathBuilder path = new PathBuilder();
        path.moveTo(f, f2);
        path.horizontalLineToRelative(f3);
        path.verticalLineToRelative(f4);
        path.horizontalLineToRelative(f5);
        return path;
    }

    public static void horizontalRelVerticalRelHorizontal(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineTo(f3);
    }

    /**
     * Closes the previous subpath before starting the next one at (f, f2). f3 is an offset, but f4
     * is an absolute y.
     */
    public static void closeMoveHorizontalRelVertical(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.close();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
    }

    public static void verticalCloseMoveHorizontal(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.horizontalLineTo(f4);
    }

    /**
     * Finishes a subpath with two relative steps and an absolute vertical line, then closes it
     * back to its start.
     */
    public static void verticalRelHorizontalRelVerticalClose(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.close();
    }

    public static void verticalRelHorizontalVerticalRelHorizontal(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineTo(f4);
    }

    public static void verticalRelHorizontalRelVerticalHorizontalRel(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    /**
     * Ends with a relative diagonal from the point the vertical step reaches.
     */
    public static void horizontalVerticalRelLineRel(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.lineToRelative(f3, f4);
    }

    public static void verticalHorizontalRelVerticalHorizontal(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineTo(f4);
    }
}
