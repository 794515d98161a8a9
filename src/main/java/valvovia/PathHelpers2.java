/*
 * Provides static helpers that run fixed sequences of Compose PathBuilder commands, plus a few
 * small string, map, JSON, logging and tracing helpers. Each path helper mutates the builder it is
 * given, so the order in which callers chain these helpers is the order of the path's commands.
 * Helpers returning a List call close() and then return the builder's accumulated nodes, which
 * ends the current subpath. Void helpers leave the builder open for further commands. The two
 * factory methods create a fresh builder with a moveTo, which starts every path these helpers
 * extend.
 */
package valvovia;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.navigation.NavBackStackEntry;

import com.google.android.gms.measurement.internal.zzic;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public abstract class PathHelpers2 {
    /**
     * The steps run vertical-relative, then diagonal-relative, then horizontal-relative, each from
     * the previous end point. From (0,0) with dy=2, line (1,1) and dx=3, the pen passes (0,2) and
     * (1,3) and ends at (4,3).
     */
    public static void verticalLineHorizontalRelative(PathBuilder pathBuilder, float dy, float lineDx, float lineDy, float dx) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.horizontalLineToRelative(dx);
    }

    /**
     * The first step is absolute and the next two are relative to it. close() then draws a
     * straight segment back to the start of the current subpath.
     */
    public static void lineToHorizontalVerticalRelativeClosed(PathBuilder pathBuilder, float x, float y, float dx, float dy) {
        pathBuilder.lineTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
    }

    /**
     * From (1,1) with line (2,2), dx=-3 and dy=4, the pen goes to (3,3), then (0,3), then (0,7).
     */
    public static void lineHorizontalVerticalRelative(PathBuilder pathBuilder, float lineDx, float lineDy, float dx, float dy) {
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
    }

    /**
     * The last step is absolute, so the pen ends at x no matter what dx and lineDx added. Only the
     * y reached after lineDy is kept.
     */
    public static void horizontalLineRelativeThenHorizontalTo(PathBuilder pathBuilder, float dx, float lineDx, float lineDy, float x) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.horizontalLineTo(x);
    }

    /**
     * Returns a new builder that the caller owns and keeps extending. Because moveTo comes first,
     * the relative line starts at (x, y).
     */
    public static PathBuilder startWithRelativeLine(float x, float y, float dx, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.lineToRelative(dx, dy);
        return pathBuilder;
    }

    /**
     * From (0,0) with toX=5 and relative line (1,2), the pen ends at (6,2).
     */
    public static PathBuilder startWithHorizontalToAndRelativeLine(float x, float y, float toX, float dx, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineTo(toX);
        pathBuilder.lineToRelative(dx, dy);
        return pathBuilder;
    }

    /**
     * str is only the expression name reported if toString yielded null. sb keeps the appended
     * char, so later appends follow it.
     */
    public static String appendCharAndBuild(char c, String str, StringBuilder sb) {
        sb.append(c);
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, str);
        return result;
    }

    /**
     * For ("id", 12, ':') the result is "id12:".
     */
    public static String concatIntAndChar(String str, int i, char c) {
        return new StringBuilder(str).append(i).append(c).toString();
    }

    /**
     * The float is appended in Java's float text form, so 1f gives "1.0". The caller's builder is
     * left holding both additions.
     */
    public static String appendFloatAndChar(StringBuilder sb, float value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Appends the function object's toString(), not a value computed by calling it.
     */
    public static String appendFunctionAndChar(StringBuilder sb, Function1 function1, char c) {
        sb.append(function1);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Replaces any list already mapped to obj. The caller fills the returned list, and the map
     * sees those additions because it holds the same instance.
     */
    public static ArrayList putNewList(Object obj, Map map) {
        ArrayList arrayList = new ArrayList();
        map.put(obj, arrayList);
        return arrayList;
    }

    /**
     * getNodes() is read after close(), so the returned list ends with the close node.
     */
    public static List horizontalToAndClose(PathBuilder pathBuilder, float x) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List horizontalVerticalToAndClose(PathBuilder pathBuilder, float x, float y) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List relativeLineHorizontalToAndClose(PathBuilder pathBuilder, float dx, float dy, float x) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List horizontalRelativeLineHorizontalToAndClose(PathBuilder pathBuilder, float dx, float lineDx, float lineDy, float x) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Writes one property into a brand-new JSONObject through the parser, passing both strings
     * through unchanged, and returns that object.
     */
    public static JSONObject writeToNewJson(ParsingContext parsingContext, String str, String str2) {
        JSONObject jSONObject = new JSONObject();
        JsonPropertyParser.write(parsingContext, jSONObject, str, str2);
        return jSONObject;
    }

    public static void noOp() {
    }

    /**
     * All three steps are absolute. From (0,0) with y=4, x=3 and y2=0, the pen draws to (0,4),
     * then (3,4), then (3,0), and closes back to (0,0).
     */
    public static void verticalHorizontalVerticalToClosed(PathBuilder pathBuilder, float y, float x, float y2) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
    }

    /**
     * moveTo starts a new subpath, so the two relative lines are measured from (x, y).
     */
    public static void moveThenHorizontalVerticalRelative(PathBuilder pathBuilder, float x, float y, float dx, float dy) {
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
    }

    /**
     * Differs from logMeasurementSecondaryMessage only in taking zzb() rather than zze() from the
     * object that zzaV() returns before passing str to zza.
     */
    public static void logMeasurementMessage(zzic measurement, String str) {
        measurement.zzaV().zzb().zza(str);
    }

    /**
     * str and str2 are the parameter names used in the null-check messages. Both checks run before
     * the tracing flag is read, so a null argument throws rather than returning.
     */
    public static boolean checkArgumentsAndIsTracing(AnimatedContentScope animatedContentScope, String str, NavBackStackEntry navBackStackEntry, String str2) {
        Intrinsics.checkNotNullParameter(animatedContentScope, str);
        Intrinsics.checkNotNullParameter(navBackStackEntry, str2);
        return ComposerKt.isTraceInProgress();
    }

    public static List verticalHorizontalRelativeAndClose(PathBuilder pathBuilder, float dy, float dx) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List relativeLineLineToAndClose(PathBuilder pathBuilder, float dx, float dy, float x, float y) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.lineTo(x, y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Closes the current subpath and then moves, so the builder ends up open at (moveX, moveY),
     * ready for a new subpath.
     */
    public static void horizontalToCloseAndMove(PathBuilder pathBuilder, float x, float moveX, float moveY) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        pathBuilder.moveTo(moveX, moveY);
    }

    /**
     * The horizontal step is relative to the new move point. With moveX=2 and dx=3 it ends at x=5
     * on line moveY.
     */
    public static void verticalToCloseMoveAndHorizontal(PathBuilder pathBuilder, float y, float moveX, float moveY, float dx) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        pathBuilder.moveTo(moveX, moveY);
        pathBuilder.horizontalLineToRelative(dx);
    }

    public static void logMeasurementSecondaryMessage(zzic measurement, String str) {
        measurement.zzaV().zze().zza(str);
    }

    public static List horizontalVerticalRelativeAndClose(PathBuilder pathBuilder, float dx, float dy) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List lineToHorizontalToVerticalRelativeAndClose(PathBuilder pathBuilder, float x, float y, float toX, float dy) {
        pathBuilder.lineTo(x, y);
        pathBuilder.horizontalLineTo(toX);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * close() runs before the move, so the lineTo belongs to the new subpath that starts at
     * (moveX, moveY).
     */
    public static void closeMoveAndLineTo(PathBuilder pathBuilder, float moveX, float moveY, float x, float y) {
        pathBuilder.close();
        pathBuilder.moveTo(moveX, moveY);
        pathBuilder.lineTo(x, y);
    }

    /**
     * From (0,0) with (2,0) and (0,2), the pen draws to (2,0), then (2,2), and close() returns it
     * to (0,0), forming a triangle.
     */
    public static List twoRelativeLinesAndClose(PathBuilder pathBuilder, float dx, float dy, float dx2, float dy2) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.lineToRelative(dx2, dy2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
