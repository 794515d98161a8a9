package ru.melrano.mobile.clickstream.meta.callbacks;

import java.util.Map;

/** Told each new meta or profile map. */
public interface OnMetaOrProfileChangedCallback {
    void mapChanged(Map<String, String> map);
}
