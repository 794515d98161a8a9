/*
 * Holds the init and media template strings of a DASH segment template, which SegmentTemplateSpec
 * reads through package-private getters; either may be null or empty.
 */
package com.dorsaren.sdk.playlists.dash.specs;

/**
 * A MPEG-DASH's segment template specification
 */
public class SegmentTemplate {

    private final String initTemplate;
    private final String mediaTemplate;

    public SegmentTemplate(String initTemplate, String mediaTemplate) {
        this.initTemplate = initTemplate;
        this.mediaTemplate = mediaTemplate;
    }

    final String getMediaTemplate() {
        return mediaTemplate;
    }

    final String getInitTemplate() {
        return initTemplate;
    }

}
