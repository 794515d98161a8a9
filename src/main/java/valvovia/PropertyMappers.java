/*
 * Static helpers for Android platform calls. One creates the render node used for edge-effect
 * overscroll, and one sets a shortcut builder's long-lived flag. The rest each register one named
 * view attribute with an inspector PropertyMapper and return the property id it assigns. Each
 * mapper uses mapInt, mapBoolean or mapObject to match the attribute's value type, and that choice
 * decides how the value is later read.
 */
package valvovia;

import android.content.pm.ShortcutInfo;
import android.graphics.RenderNode;
import android.view.inspector.PropertyMapper;

public abstract class PropertyMappers {
    public static RenderNode createOverscrollRenderNode() {
        // The string is only the node's debug name. Each call creates a separate node.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    /**
     * attributeId is the attribute resource id for the property and is passed through unchanged.
     */
    public static int mapCollapseIcon(PropertyMapper propertyMapper, int attributeId) {
        // The returned int is the property id assigned by the inspector. Callers keep it so they
        // can later write this property's value through a PropertyReader.
        return propertyMapper.mapObject("collapseIcon", attributeId);
    }

    /**
     * Insets, margins, paddings and widths are integer dimensions, so they go through mapInt.
     */
    public static int mapContentInsetEnd(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("contentInsetEnd", attributeId);
    }

    public static int mapContentInsetEndWithActions(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("contentInsetEndWithActions", attributeId);
    }

    public static int mapContentInsetLeft(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("contentInsetLeft", attributeId);
    }

    public static int mapContentInsetRight(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("contentInsetRight", attributeId);
    }

    public static int mapContentInsetStart(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("contentInsetStart", attributeId);
    }

    public static int mapContentInsetStartWithNavigation(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("contentInsetStartWithNavigation", attributeId);
    }

    public static int mapShowText(PropertyMapper propertyMapper, int attributeId) {
        // showText and splitTrack are boolean attributes, so they use mapBoolean.
        return propertyMapper.mapBoolean("showText", attributeId);
    }

    public static int mapSplitTrack(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapBoolean("splitTrack", attributeId);
    }

    public static int mapSwitchMinWidth(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("switchMinWidth", attributeId);
    }

    public static int mapSwitchPadding(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("switchPadding", attributeId);
    }

    public static int mapTextOff(PropertyMapper propertyMapper) {
        // Unlike the other mappers, textOff, textOn and thumb take no id argument. They use the
        // framework attribute ids from android.R.attr.
        return propertyMapper.mapObject("textOff", android.R.attr.textOff);
    }

    public static int mapTextOn(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("textOn", android.R.attr.textOn);
    }

    public static int mapThumb(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("thumb", android.R.attr.thumb);
    }

    public static int mapThumbTextPadding(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("thumbTextPadding", attributeId);
    }

    public static int mapThumbTint(PropertyMapper propertyMapper, int attributeId) {
        // Tints and tint modes are object values, not ints, so they use mapObject like the
        // drawable-valued thumb and track.
        return propertyMapper.mapObject("thumbTint", attributeId);
    }

    public static int mapThumbTintMode(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("thumbTintMode", attributeId);
    }

    public static int mapTitleMarginEnd(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("titleMarginEnd", attributeId);
    }

    public static int mapTitleMarginStart(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("titleMarginStart", attributeId);
    }

    public static int mapTitleMarginTop(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("titleMarginTop", attributeId);
    }

    public static int mapTrack(PropertyMapper propertyMapper, int attributeId) {
        // track holds a drawable, so it is mapped as an object.
        return propertyMapper.mapObject("track", attributeId);
    }

    public static int mapTrackTint(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("trackTint", attributeId);
    }

    public static int mapTrackTintMode(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("trackTintMode", attributeId);
    }

    public static void setLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        // Changes the builder in place and returns nothing. The caller still has to call build.
        builder.setLongLived(longLived);
    }
}
