package com.dorsaren.sdk.playlists.dash;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * Provides static methods for manipulating URIs.
 */
public final class UriUtil {

  private UriUtil() {}

  /**
   * Removes a query parameter from a {@link Uri}.
   *
   * @param uri The {@link Uri}.
   * @param queryParameterName The name of the parameter to remove.
   * @return The updated {@link Uri}.
   */
  public static Uri removeQueryParameter(Uri uri, String queryParameterName) {
    // Names match exactly and case-sensitively. Other parameters keep all their values, in order.
    Uri.Builder uriBuilder = uri.buildUpon();
    uriBuilder.clearQuery();
    for (String queryParam : uri.getQueryParameterNames()) {
      if (!queryParam.equals(queryParameterName)) {
        List<String> queryValues = uri.getQueryParameters(queryParam);
        for (String queryValue : queryValues) {
          uriBuilder.appendQueryParameter(queryParam, queryValue);
        }
      }
    }
    return uriBuilder.build();
  }

  /**
   * Resolves a URI.
   *
   * @param baseUri If {@code uri} is relative, {@code baseUri} is used to resolve it. May be null
   *     if {@code uri} is absolute.
   * @param uri A relative or absolute URI to resolve.
   * @return The resolved URI.
   */
  public static String resolve(String baseUri, String uri) {
    StringBuilder uriBuilder = new StringBuilder();

    // A null argument is treated as an empty string.
    baseUri = baseUri == null ? "" : baseUri;
    uri = uri == null ? "" : uri;

    int[] uriIndices = indexUri(uri);
    // An absolute reference ignores the base entirely.
    if (uriIndices[0] != -1) {
      // uri is absolute.
      uriBuilder.append(uri);
      removeDotSegments(uriBuilder, uriIndices[1], uriIndices[2]);
      return uriBuilder.toString();
    }

    int[] baseUriIndices = indexUri(baseUri);
    // An empty or fragment-only reference keeps the base up to its own fragment.
    if (uriIndices[3] == 0) {
      // uri is empty or only a fragment.
      return uriBuilder.append(baseUri, 0, baseUriIndices[3]).append(uri).toString();
    }
    // A query-only reference replaces the base's query and fragment.
    if (uriIndices[2] == 0) {
      // uri starts with a query.
      return uriBuilder
          .append(baseUri, 0, baseUriIndices[2])
          .append(uri)
          .toString();
    }
    if (uriIndices[1] != 0) {
      // uri has an authority.
      int baseLimit = baseUriIndices[0] + 1;
      return removeDotSegments(
          uriBuilder.append(baseUri, 0, baseLimit).append(uri), uriIndices[1] + baseLimit,
          uriIndices[2] + baseLimit);
    }
    // An absolute path keeps the base scheme and authority.
    if (uri.charAt(uriIndices[1]) == '/') {
      // uri has an absolute path.
      uriBuilder.append(baseUri, 0, baseUriIndices[1]).append(uri);
      return removeDotSegments(uriBuilder, baseUriIndices[1], baseUriIndices[1] + uriIndices[2]);
    }
    if (baseUriIndices[0] + 2 < baseUriIndices[1]
        && baseUriIndices[1] == baseUriIndices[2]) {
      // The base URI has an authority and an empty path.
      uriBuilder.append(baseUri, 0, baseUriIndices[1]).append('/').append(uri);
      return removeDotSegments(uriBuilder, baseUriIndices[1],
          baseUriIndices[1] + uriIndices[2] + 1);

    } else {
      // The base URI has a non-empty path. We keep all but characters after its last '/'. If it
      // doesn't have a '/', we keep everything before the path.
      int lastPathSlash = baseUri.lastIndexOf('/', baseUriIndices[2] - 1);
      int baseLimit = lastPathSlash == -1 ? baseUriIndices[1] : lastPathSlash + 1;
      return removeDotSegments(uriBuilder.append(baseUri, 0, baseLimit).append(uri),
          baseUriIndices[1], baseLimit + uriIndices[2]);
    }
  }

  /**
   * Resolves a URI and returns the result as a {@link Uri}.
   *
   * @param baseUri If {@code uri} is relative, {@code baseUri} is used to resolve it. May be null
   *     if {@code uri} is absolute.
   * @param uri A relative or absolute URI to resolve.
   * @return The resolved URI.
   */
  public static Uri resolveToUri(String baseUri, String uri) {
    return Uri.parse(resolve(baseUri, uri));
  }

  /** Returns whether the given URI reference is absolute. */
  public static boolean isAbsolute(String contentId) {
    // Null is not absolute. A colon after the first '/', '?' or '#' does not count as a scheme.
    return contentId != null && indexUri(contentId)[0] != -1;
  }

  /**
   * Removes "." and ".." segments inside [offset, limit) in place. limit shrinks with every
   * deletion.
   */
  private static String removeDotSegments(StringBuilder uri, int offset, int limit) {
    if (offset >= limit) {
      // Nothing to do.
      return uri.toString();
    }
    if (uri.charAt(offset) == '/') {
      // The first segment will be '', so leave it alone.
      offset++;
    }
    int segmentStart = offset;
    int i = offset;
    while (i <= limit) {
      int nextSegmentStart;
      if (i == limit) {
        nextSegmentStart = i;
      } else if (uri.charAt(i) == '/') {
        nextSegmentStart = i + 1;
      } else {
        i++;
        continue;
      }
      // A one-character segment that is '.'.
      if (i == segmentStart + 1 && uri.charAt(segmentStart) == '.') {
        // Given "abc/./def", remove "./".
        uri.delete(segmentStart, nextSegmentStart);
        limit -= nextSegmentStart - segmentStart;
        i = segmentStart;
      } else if (i == segmentStart + 2
          && uri.charAt(segmentStart) == '.'
          && uri.charAt(segmentStart + 1) == '.') {
        // Given "abc/def/../ghi", remove "def/../".
        segmentStart -= 2;
        // Steps back over "/" before ".." so the search finds the slash that opens the previous
        // segment.
        int prevSegmentStart = uri.lastIndexOf("/", segmentStart) + 1;
        // A ".." never removes text before offset, so it cannot climb above the path start.
        int removeFrom = prevSegmentStart > offset ? prevSegmentStart : offset;
        uri.delete(removeFrom, nextSegmentStart);
        limit -= nextSegmentStart - removeFrom;
        segmentStart = prevSegmentStart;
        i = prevSegmentStart;
      } else {
        i++;
        segmentStart = i;
      }
    }
    return uri.toString();
  }

  private static int[] indexUri(String uriRef) {
    int[] uriIndices = new int[4];
    if (TextUtils.isEmpty(uriRef)) {
      uriIndices[0] = -1;
      return uriIndices;
    }

    int length = uriRef.length();
    int firstFragmentIndex = uriRef.indexOf('#');
    int fragmentIndex = firstFragmentIndex == -1 ? length : firstFragmentIndex;
    int firstQueryIndex = uriRef.indexOf('?');
    int queryIndex =
        firstQueryIndex == -1 || firstQueryIndex > fragmentIndex ? fragmentIndex : firstQueryIndex;
    int firstSlashIndex = uriRef.indexOf('/');
    int pathIndex = firstSlashIndex == -1 || firstSlashIndex > queryIndex
        ? queryIndex : firstSlashIndex;
    int firstColonIndex = uriRef.indexOf(':');
    int schemeIndex = firstColonIndex > pathIndex ? -1 : firstColonIndex;
    boolean hasAuthority = schemeIndex + 2 < queryIndex
        && uriRef.charAt(schemeIndex + 1) == '/'
        && uriRef.charAt(schemeIndex + 2) == '/';
    int authorityIndex;
    if (hasAuthority) {
      int authorityEndIndex = uriRef.indexOf('/', schemeIndex + 3);
      if (authorityEndIndex == -1 || authorityEndIndex > queryIndex) {
        authorityEndIndex = queryIndex;
      }
      authorityIndex = authorityEndIndex;
    } else {
      // Without an authority the path starts right after the colon, or at 0 when there is no
      // scheme.
      authorityIndex = schemeIndex + 1;
    }
    uriIndices[0] = schemeIndex;
    uriIndices[1] = authorityIndex;
    uriIndices[2] = queryIndex;
    uriIndices[3] = fragmentIndex;
    return uriIndices;
  }

}
