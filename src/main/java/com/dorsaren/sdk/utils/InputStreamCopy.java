/*
 * Mutable pair of a stream and its decoded text, filled by Utils.copyAndReadString.
 */
package com.dorsaren.sdk.utils;

import java.io.InputStream;

public class InputStreamCopy {
    public InputStream stream;
    public String text;
}
