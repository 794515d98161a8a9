// Stand-in for the outside Huawei player SDK (not served by Maven Central): one subtitle the native
// engine hands up: its time span, whether it is text or a picture (subType 1), the text or the
// Base64 picture, and the picture's place and size (in pixels, or in percent when the ByPer flags
// are 1). The engine that fills it is not here.
package com.huawei.PEPlayerInterface;

public class PESubtitle {
    private long startTS;
    private long endTS;
    private int subType;
    private String subtitle;
    private String imageData;
    private float x;
    private float y;
    private float displayWidth;
    private float displayHeight;
    private int disPlayPosByPer;
    private int disPlayWhByPer;

    public long getStartTS() { return startTS; }

    public long getEndTS() { return endTS; }

    public int getSubType() { return subType; }

    public String getSubtitle() { return subtitle; }

    public String getImageData() { return imageData; }

    public float getX() { return x; }

    public float getY() { return y; }

    public float getDisplayWidth() { return displayWidth; }

    public float getDisplayHeight() { return displayHeight; }

    public int getDisPlayPosByPer() { return disPlayPosByPer; }

    public int getDisPlayWhByPer() { return disPlayWhByPer; }

    public String toStringNoImage() {
        return "PESubtitle{startTS=" + startTS + ", endTS=" + endTS + ", subType=" + subType
                + ", subtitle=" + subtitle + ", x=" + x + ", y=" + y + ", displayWidth=" + displayWidth
                + ", displayHeight=" + displayHeight + ", disPlayPosByPer=" + disPlayPosByPer
                + ", disPlayWhByPer=" + disPlayWhByPer + '}';
    }
}
