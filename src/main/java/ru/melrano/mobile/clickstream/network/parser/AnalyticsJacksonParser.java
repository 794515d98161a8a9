package ru.melrano.mobile.clickstream.network.parser;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** Writes request bodies as JSON with Jackson. */
public class AnalyticsJacksonParser {

    private final ObjectMapper mapper = new ObjectMapper();

    public void serialize(OutputStream out, Object value) {
        try {
            mapper.writeValue(out, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
