/*
 * Holds a single ShapeAppearancePathProvider, created during class initialisation and shared
 * through the static field.
 */
package valvovia;

import com.google.android.material.shape.ShapeAppearancePathProvider;

public abstract class ShapePathProviderHolder {
    public static final ShapeAppearancePathProvider pathProvider = new ShapeAppearancePathProvider();
}
