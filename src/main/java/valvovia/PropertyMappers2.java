/*
 * Collects static one-line wrappers over platform calls added in API level 29: view inspector
 * property mapping, creation of the exception for reading unmapped properties, and AudioTrack and
 * AudioAttributes builder options. These methods can run only on devices at that level or above.
 */
package valvovia;

import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

public abstract class PropertyMappers2 {

    /**
     * Each mapper registers one property by name with its attribute id i and returns the int id
     * that PropertyMapper assigns, which InspectionCompanion.readProperties later uses to write
     * the value.
     */
    public static int mapCheckMarkTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("checkMarkTint", i);
    }

    public static int mapCheckMarkTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("checkMarkTintMode", i);
    }

    /**
     * InspectionCompanion.readProperties throws this when it is called before mapProperties.
     */
    public static InspectionCompanion.UninitializedPropertyMapException createUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static int mapTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("tint", i);
    }

    public static int mapTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("tintMode", i);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("autoSizeMaxTextSize", i);
    }

    /**
     * Maps "autoSizeTextType" with an IntEnumMapping so inspectors show named values instead of
     * raw ints.
     */
    public static int mapAutoSizeTextType(PropertyMapper propertyMapper, int i, IntEnumMapping intEnumMapping) {
        return propertyMapper.mapIntEnum("autoSizeTextType", i, intEnumMapping);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("autoSizeMinTextSize", i);
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("autoSizeStepGranularity", i);
    }

    /**
     * Registers the same "autoSizeTextType" name as mapAutoSizeTextType.
     */
    public static int mapTextAutoSizeType(PropertyMapper propertyMapper, int i, IntEnumMapping intEnumMapping) {
        return propertyMapper.mapIntEnum("autoSizeTextType", i, intEnumMapping);
    }

    public static int mapButtonTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("buttonTint", i);
    }

    public static int mapButtonTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("buttonTintMode", i);
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("drawableTintMode", i);
    }

    /**
     * These setters return the builder, but the wrappers drop it; the builder is changed in place.
     */
    public static void setOffloadedPlayback(AudioTrack.Builder builder, boolean z) {
        builder.setOffloadedPlayback(z);
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int i) {
        builder.setAllowedCapturePolicy(i);
    }

    public static void setHapticChannelsMuted(AudioAttributes.Builder builder, boolean z) {
        builder.setHapticChannelsMuted(z);
    }
}
