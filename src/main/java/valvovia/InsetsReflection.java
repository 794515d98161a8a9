/*
 * Reads a drawable's optical insets through reflection on older Android versions. A static
 * initializer looks up Drawable.getOpticalInsets and the four public fields of
 * android.graphics.Insets once. getOpticalInsets then uses them on each call to build a Rect. The
 * lookups succeed or fail as a group, so either every cached member is set and the flag is true,
 * or all are null and the flag is false.
 */
package valvovia;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.widget.DrawableUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class InsetsReflection {
    public static Field bottomField;
    public static Method getOpticalInsetsMethod;
    public static Field leftField;
    public static boolean opticalInsetsAvailable;
    public static Field rightField;
    public static Field topField;

    static {
        Method method = null;
        Field left = null;
        Field top = null;
        Field right = null;
        Field bottom = null;
        // Results are staged in locals so a failure partway through publishes nothing. The static
        // fields are written only after all five lookups succeed.
        boolean found = false;
        try {
            Class<?> cls = Class.forName("android.graphics.Insets");
            method = Drawable.class.getMethod("getOpticalInsets", new Class[0]);
            left = cls.getField("left");
            top = cls.getField("top");
            right = cls.getField("right");
            bottom = cls.getField("bottom");
            found = true;
        } catch (NoSuchMethodException | ClassNotFoundException | NoSuchFieldException e) {
            // reflection not available; all members are cleared below
        }
        if (found) {
            getOpticalInsetsMethod = method;
            leftField = left;
            topField = top;
            rightField = right;
            bottomField = bottom;
            opticalInsetsAvailable = true;
        } else {
            getOpticalInsetsMethod = null;
            leftField = null;
            topField = null;
            rightField = null;
            bottomField = null;
            opticalInsetsAvailable = false;
        }
    }

    public static Rect getOpticalInsets(Drawable drawable) {
        // Reflection is used only below API 29; from 29 on the method returns the empty constant
        // whatever the flag says.
        if (Build.VERSION.SDK_INT < 29 && opticalInsetsAvailable) {
            try {
                Object insets = getOpticalInsetsMethod.invoke(drawable, new Object[0]);
                if (insets != null) {
                    // Copies the four int fields into a new Rect, e.g. insets with left 2, top 0,
                    // right 2, bottom 4 become Rect(2, 0, 2, 4).
                    return new Rect(leftField.getInt(insets), topField.getInt(insets), rightField.getInt(insets), bottomField.getInt(insets));
                }
            } catch (IllegalAccessException | InvocationTargetException unused) {
                // fall back to empty insets
            }
        }
        // Also reached when the lookup failed, the call returned null or reflection threw. This is
        // a shared constant, not a new Rect, so changing the result would change it for every
        // caller.
        return DrawableUtils.INSETS_NONE;
    }
}
