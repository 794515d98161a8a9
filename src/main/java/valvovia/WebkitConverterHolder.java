/*
 * Holds one static WebkitToCompatConverter, built from the WebView glue factory when the class is
 * first initialised.
 */
package valvovia;

import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebkitToCompatConverter;

public abstract class WebkitConverterHolder {
    public static final WebkitToCompatConverter converter = new WebkitToCompatConverter(WebViewGlueCommunicator.getFactory().getWebkitToCompatConverter());
}
