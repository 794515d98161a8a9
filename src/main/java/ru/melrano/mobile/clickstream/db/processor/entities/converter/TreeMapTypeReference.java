/*
 * Concrete Jackson type token that makes ObjectMapper read a JSON object as TreeMap<String,
 * String>.
 */
package ru.melrano.mobile.clickstream.db.processor.entities.converter;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.TreeMap;

final class TreeMapTypeReference extends TypeReference<TreeMap<String, String>> { }
