/*
 * Decodes the information field of an expanded bar code from its bit array by passing the whole
 * parse to the general decoder.
 */
package valvovia;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.rss.expanded.decoders.AbstractExpandedDecoder;

public final class ExpandedInformationDecoder extends AbstractExpandedDecoder {
    public ExpandedInformationDecoder(BitArray bitArray) {
        super(bitArray);
    }

    @Override // com.google.zxing.oned.rss.expanded.decoders.AbstractExpandedDecoder
    public final String parseInformation() throws NotFoundException, FormatException {
        StringBuilder sb = new StringBuilder();
        // The constant 5 and a fresh empty StringBuilder go to the general decoder's a, and its
        // result is returned unchanged. NotFoundException or FormatException propagate to the
        // caller.
        return getGeneralDecoder().a(5, sb);
    }
}
