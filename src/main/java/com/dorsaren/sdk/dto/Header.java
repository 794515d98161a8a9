/*
 * Holds a name and value pair, built either from two strings or from a map entry. EMPTY is a
 * shared blank instance.
 */
package com.dorsaren.sdk.dto;

import java.util.Map;

public class Header {

    public static final Header EMPTY = new Header("", "");

    String name;

    String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public boolean isEmpty(){
        // Header does not override equals, so the EMPTY check is by identity. Any header whose
        // name is an empty string also counts as empty.
        return this.equals(EMPTY) || this.name.isEmpty();
    }

    public Header(Map.Entry<String, String> entry){
        this.name = entry.getKey();
        this.value = entry.getValue();

    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
