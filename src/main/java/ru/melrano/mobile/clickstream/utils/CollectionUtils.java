package ru.melrano.mobile.clickstream.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-safe collection helpers: a null collection counts as empty.
 */
public final class CollectionUtils {

    /** Turns one element into another value. */
    public interface Mapper<F, T> {
        T map(F from);
    }

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    /** The last element, or null for a null or empty list. */
    public static <T> T lastOrNull(List<T> list) {
        return isEmpty(list) ? null : list.get(list.size() - 1);
    }

    /** A new list with each element mapped, in order; empty for a null list. */
    public static <F, T> List<T> transform(List<F> list, Mapper<? super F, ? extends T> mapper) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            for (F item : list) {
                result.add(mapper.map(item));
            }
        }
        return result;
    }

    /** A copy of the list that later changes to the list do not reach; empty for a null list. */
    public static <T> List<T> wrapListSafe(List<T> list) {
        return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }
}
