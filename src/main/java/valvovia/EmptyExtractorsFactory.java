/*
 * ExtractorsFactory that returns a new zero-length array on each call, so it supplies no
 * extractors.
 */
package valvovia;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

public final class EmptyExtractorsFactory implements ExtractorsFactory {
    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return new Extractor[0];
    }
}
