/*
 * Serializable holder of a mutable list of entries and a mutable Mockito Strictness value.
 */
package valvovia;

import java.io.Serializable;
import java.util.ArrayList;

import org.mockito.quality.Strictness;

public final class StrictnessHolder implements Serializable {
    public final ArrayList entries = new ArrayList();
    public Strictness strictness;
}
