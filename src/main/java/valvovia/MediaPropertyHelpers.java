/*
 * Stateless static wrappers, each making one Android framework call: PropertyMapper registrations
 * for inspectable layout properties, MediaFormat reads and key removal, and PerformancePoint
 * construction.
 */
package valvovia;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.inspector.PropertyMapper;

public abstract class MediaPropertyHelpers {
    /**
     * Each map helper registers the property under the given name and attribute ID, and returns
     * the property ID that the mapper assigns.
     */
    public static int mapMeasureWithLargestChild(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapBoolean("measureWithLargestChild", i);
    }

    public static int mapIconPadding(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("iconPadding", i);
    }

    public static int getBitrate(MediaFormat mediaFormat) {
        // Returns -1 when the format has no bitrate key, instead of throwing.
        return mediaFormat.getInteger("bitrate", -1);
    }

    public static int mapBaselineAlignedChildIndex(PropertyMapper propertyMapper) {
        // Unlike the helpers that take the attribute ID as a parameter, this one uses the
        // framework's fixed android.R.attr ID.
        return propertyMapper.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
    }

    public static int mapDivider(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("divider", i);
    }

    public static int mapShowDividers(PropertyMapper propertyMapper, int i, IntEnumMapping intEnumMapping) {
        return propertyMapper.mapIntFlag("showDividers", i, intEnumMapping);
    }

    public static int mapOrientation(PropertyMapper propertyMapper, IntEnumMapping intEnumMapping) {
        return propertyMapper.mapIntEnum("orientation", android.R.attr.orientation, intEnumMapping);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint720p60() {
        // The arguments are width, height and frame rate: 1280 by 720 at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int i, int i2, int i3) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(i, i2, i3);
    }

    public static void noOp() {
    }

    public static void removeCodecsString(MediaFormat mediaFormat) {
        mediaFormat.removeKey("codecs-string");
    }

    public static int getChannelCount(MediaFormat mediaFormat) {
        // Uses the same -1 default as getBitrate when channel-count is missing.
        return mediaFormat.getInteger("channel-count", -1);
    }

    public static int mapGravity(PropertyMapper propertyMapper) {
        return propertyMapper.mapGravity("gravity", android.R.attr.gravity);
    }

    public static int mapDividerPadding(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("dividerPadding", i);
    }

    public static int mapWeightSum(PropertyMapper propertyMapper) {
        return propertyMapper.mapFloat("weightSum", android.R.attr.weightSum);
    }
}
