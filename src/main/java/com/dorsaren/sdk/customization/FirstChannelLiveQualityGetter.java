/*
 * Translates the quality id carried by a segment into a Quality constant using a fixed table that
 * the constructor fills once for ids "1" to "6". getQuality returns Quality.Unknown for any other
 * id.
 */
package com.dorsaren.sdk.customization;

import com.dorsaren.sdk.interfaces.QualityGetter;
import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.Segment;

import java.util.HashMap;
import java.util.Map;

public class FirstChannelLiveQualityGetter implements QualityGetter {

    public Map<String, Quality> qualityMap;

    public FirstChannelLiveQualityGetter() {
        qualityMap = new HashMap<>();
        qualityMap.put("1", Quality.Q720P);
        qualityMap.put("2", Quality.Q720PLow);
        qualityMap.put("3", Quality.Q360PHigh);
        qualityMap.put("4", Quality.Q480P);
        qualityMap.put("5", Quality.Q480PLow);
        qualityMap.put("6", Quality.Q144P);
    }

    @Override
    public Quality getQuality(Segment segment) {
        // A null or unlisted id finds no entry in the HashMap, so both lead to Unknown; for
        // example "7" gives Unknown.
        Quality quality = qualityMap.get(segment.getQualityId());

        if (quality != null) {
            return quality;
        } else {
            return Quality.Unknown;
        }
    }
}
