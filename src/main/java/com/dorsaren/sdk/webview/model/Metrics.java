/*
 * An immutable snapshot of download statistics in two groups, cdn and pdn, plus peer and upload
 * counts; the constructor takes the nine values in field order, and toString prints one
 * tab-indented line per value between star banners.
 */
package com.dorsaren.sdk.webview.model;

public class Metrics {
    public final double cdnAvSpeed;
    public final int cdnDownloadCount;
    public final double cdnTotalLoadTime;
    public final double pdnAvSpeed;
    public final int pdnDownloadCount;
    public final double pdnTotalByteLength;
    public final double pdnTotalLoadTime;
    public final int peerCount;
    public final int uploadCount;

    public Metrics(
        double cdnAvSpeed,
        int cdnDownloadCount,
        double cdnTotalLoadTime,
        double pdnAvSpeed,
        int pdnDownloadCount,
        double pdnTotalByteLength,
        double pdnTotalLoadTime,
        int peerCount,
        int uploadCount
    ) {
        // Values are stored exactly as passed, with no range checks, so negative or NaN numbers
        // are kept and printed as they are.
        this.cdnAvSpeed = cdnAvSpeed;
        this.cdnDownloadCount = cdnDownloadCount;
        this.cdnTotalLoadTime = cdnTotalLoadTime;
        this.pdnAvSpeed = pdnAvSpeed;
        this.pdnDownloadCount = pdnDownloadCount;
        this.pdnTotalByteLength = pdnTotalByteLength;
        this.pdnTotalLoadTime = pdnTotalLoadTime;
        this.peerCount = peerCount;
        this.uploadCount = uploadCount;
    }

    @Override
    public String toString() {
        // Doubles print in Java's default form, so 12 shows as 12.0 and values from 10^7 up appear
        // in exponent form, such as 1.5E7.
        return "Metrics:********" + "\n" +
                "\t" + "Cdn average speed = " + cdnAvSpeed + "\n" +
                "\t" + "Cdn download count = " + cdnDownloadCount + "\n" +
                "\t" + "Cdn total load time = " + cdnTotalLoadTime + "\n" +
                "\t" + "Pdn average speed = " + pdnAvSpeed + "\n" +
                "\t" + "Pdn download count = " + pdnDownloadCount + "\n" +
                "\t" + "Pdn total byte length = " + pdnTotalByteLength + "\n" +
                "\t" + "Pdn total load time = " + pdnTotalLoadTime + "\n" +
                "\t" + "Peer count = " + peerCount + "\n" +
                "\t" + "Upload count = " + uploadCount + "\n" +
                "********";
    }
}
