/*
 * A Function1 that receives a character offset into an AnnotatedString and reports the link under
 * it. It takes the first "URL" string annotation spanning that offset and passes its item to
 * onLinkClick. Both variants run the same code.
 */
package valvovia;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LinkClickHandler implements Function1 {
    public final int variant;
    public final AnnotatedString text;
    /**
     * May be null, in which case clicks are silently dropped.
     */
    public final Function1 onLinkClick;

    public LinkClickHandler(AnnotatedString annotatedString, Function1 function1, int variant) {
        this.variant = variant;
        this.text = annotatedString;
        this.onLinkClick = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                int offset = ((Integer) obj).intValue();
                // Querying the range from offset to offset returns annotations covering that
                // single position, and only the first is used when several overlap.
                AnnotatedString.Range range = CollectionsKt.firstOrNull(this.text.getStringAnnotations("URL", offset, offset));
                if (range != null) {
                    Function1 callback = this.onLinkClick;
                    if (callback != null) {
                        callback.invoke(range.getItem());
                    }
                }
                return Unit.INSTANCE;
            default:
                int clickOffset = ((Integer) obj).intValue();
                AnnotatedString.Range urlRange = CollectionsKt.firstOrNull(this.text.getStringAnnotations("URL", clickOffset, clickOffset));
                if (urlRange != null) {
                    Function1 linkCallback = this.onLinkClick;
                    if (linkCallback != null) {
                        linkCallback.invoke(urlRange.getItem());
                    }
                }
                // Returns Unit whether or not a link was found.
                return Unit.INSTANCE;
        }
    }
}
