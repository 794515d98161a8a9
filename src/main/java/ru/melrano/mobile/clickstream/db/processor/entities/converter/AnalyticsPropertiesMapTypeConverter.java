/*
 * Converts a sorted string map to a JSON object string and parses it back, serving as Room type
 * converters for map fields. convert builds the JSON by hand and uses Jackson's string encoder for
 * escaping. reverse parses with Jackson's ObjectMapper through TreeMapTypeReference to get a
 * TreeMap. An empty map becomes "{}", and blank or unparseable text becomes an empty map instead
 * of an error.
 */
package ru.melrano.mobile.clickstream.db.processor.entities.converter;

import androidx.annotation.NonNull;
import androidx.room.TypeConverter;

import com.fasterxml.jackson.core.io.JsonStringEncoder;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import ru.melrano.mobile.clickstream.utils.CollectionUtils;
import ru.melrano.mobile.clickstream.utils.StringUtils;

/**
 * Class for define custom converter between {@link SortedMap<String, String>} and {@link String}
 */

public class AnalyticsPropertiesMapTypeConverter {

    private static final String EMPTY_OBJECT = "{}";
    private static final String QUOTE = "\"";
    private static final String KEY_VALUE_SEPARATOR = ":";
    private static final String OBJECT_PROPERTY_SEPARATOR = ",";
    private static final String OBJECT_OPEN_BRACKET = "{";
    private static final String OBJECT_CLOSE_BRACKET = "}";
    private static final String NULL_STRING = "null";
    /**
     * With key a, FORMAT_PROPERTY_TO_END gives "a":"value", while the null variant leaves the
     * value unquoted so it is written as "a":null, which is JSON null.
     */
    private static final String FORMAT_PROPERTY_START = QUOTE + "%s" + QUOTE +  KEY_VALUE_SEPARATOR;
    private static final String FORMAT_PROPERTY_TO_END = FORMAT_PROPERTY_START + QUOTE + "%s" + QUOTE;
    private static final String FORMAT_PROPERTY_NULL_TO_END = FORMAT_PROPERTY_START + "%s";

    @NonNull
    @TypeConverter
    public String convert(final SortedMap<String, String> stringMap) {
        if (CollectionUtils.isEmpty(stringMap)) {
            return EMPTY_OBJECT;
        }

        final StringBuilder result = new StringBuilder(OBJECT_OPEN_BRACKET);
        // The separator is empty until the first written entry and a comma afterwards, so entries
        // with empty keys are skipped without leaving stray commas: {""=x, a=1, b=null} becomes
        // {"a":"1","b":null}.
        String prefix = "";
        for (Map.Entry<String, String> param : stringMap.entrySet()) {
            if (StringUtils.isNotEmpty(param.getKey())) {
                result.append(prefix);
                prefix = OBJECT_PROPERTY_SEPARATOR;

                final String template;
                final String value;
                if (param.getValue() == null) {
                    template = FORMAT_PROPERTY_NULL_TO_END;
                    value = NULL_STRING;
                } else {
                    template = FORMAT_PROPERTY_TO_END;
                    value = escape(param.getValue());
                }
                // quoteAsString escapes quotes, backslashes and control characters but adds no
                // surrounding quotes, so the template supplies them. Because the escaped text is
                // passed as an argument, a % in it does not affect the format.
                String propertyForAppend = String.format(template, escape(param.getKey()), value);
                result.append(propertyForAppend);
            }
        }

        result.append(OBJECT_CLOSE_BRACKET);
        return result.toString();
    }

    private static String escape(final String text) {
        return new String(JsonStringEncoder.getInstance().quoteAsString(text));
    }

    @NonNull
    @TypeConverter
    public SortedMap<String, String> reverse(String object) {
        if (StringUtils.isBlank(object)) {
            return new TreeMap<>();
        }
        // A new ObjectMapper is built on each call. A parse failure is swallowed and falls through
        // to the empty map below, so a corrupt column reads as having no properties.
        try {
            ObjectMapper om = new ObjectMapper();
            TypeReference<TreeMap<String, String>> typeRef = new TreeMapTypeReference();
            return om.readValue(object, typeRef);
        } catch (IOException e) {
            //suppress
            //parse error. will returns empty map
        }
        return new TreeMap<>();
    }

}
