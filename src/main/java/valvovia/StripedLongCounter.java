/*
 * Keeps a long sum that many threads can add to with little contention. An add first tries a
 * compare-and-set on base; under contention it spreads over a table of Cell objects chosen by a
 * per-thread hash. sum adds base and every cell. The busy field, taken through tryAcquireBusy and
 * always reset to 0 in a finally block, guards creating, filling and doubling the table.
 * Serialization writes only the total and restores it into base with no cells.
 */
package valvovia;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class StripedLongCounter extends StripedCounterBase implements NumberAccumulator, Serializable {

    private static final long serialVersionUID = 7249069246863182397L;

    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // A restored object starts with busy at 0 and no cells, with the whole saved total in
        // base.
        this.busy = 0;
        this.cells = null;
        this.base = in.readLong();
    }

    private void writeObject(final ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeLong(this.sum());
    }

    @Override
    public final void increment() {
        this.add(1L);
    }

    @Override
    public final void add(final long x) {
        Cell[] as;
        long b;
        Cell a;
        long v;
        // On the fast path, when there is no table yet, one successful CAS on base finishes the
        // add.
        if ((as = this.cells) != null || !this.casBase(b = this.base, b + x)) {
            boolean uncontended = true;
            final ThreadLocal tl = StripedCounterBase.probeHolder;
            int[] hc;
            // A second fast path does a CAS on this thread's cell, picked by masking its hash with
            // length - 1; length 4 and hash 11 give slot 11 & 3 = 3. uncontended records whether
            // that CAS failed.
            if ((hc = (int[]) tl.get()) == null || as == null || as.length < 1 || (a = as[(as.length - 1) & hc[0]]) == null || !(uncontended = a.cas(v = a.value, v + x))) {
                if (hc == null) {
                    tl.set(hc = new int[1]);
                    int r = StripedCounterBase.random.nextInt();
                    // Zero is replaced because the xorshift steps below would keep a zero hash at
                    // zero forever.
                    if (r == 0) {
                        r = 1;
                    }
                    hc[0] = r;
                }
                int h = hc[0];
                boolean collide = false;
                Cell[] as2;
                while (true) {
                    as2 = this.cells;
                    final int n;
                    if (as2 != null && (n = as2.length) > 0) {
                        Cell b2;
                        long d;
                        // An empty slot gets a new Cell holding x. This happens only under busy,
                        // and only if the slot is still empty on recheck, since another thread may
                        // have filled it meanwhile.
                        if ((b2 = as2[(n - 1) & h]) == null) {
                            if (this.busy == 0) {
                                final Cell r2 = new Cell(x);
                                if (this.busy == 0 && this.tryAcquireBusy()) {
                                    boolean created = false;
                                    try {
                                        Cell[] rs;
                                        int m;
                                        if ((rs = this.cells) != null && (m = rs.length) > 0) {
                                            final int j = (m - 1) & h;
                                            if (rs[j] == null) {
                                                rs[j] = r2;
                                                created = true;
                                            }
                                        }
                                    }
                                    finally {
                                        this.busy = 0;
                                    }
                                    if (created) {
                                        break;
                                    }
                                    continue;
                                }
                            }
                            collide = false;
                        }
                        else if (!uncontended) {
                            // A CAS that failed on entry is not retried on the same slot; the hash
                            // is changed first.
                            uncontended = true;
                        }
                        else if (b2.cas(d = b2.value, d + x)) {
                            break;
                        }
                        else if (n >= StripedCounterBase.maxCells || this.cells != as2) {
                            collide = false;
                        }
                        else if (!collide) {
                            collide = true;
                        }
                        else if (this.busy == 0 && this.tryAcquireBusy()) {
                            try {
                                if (this.cells == as2) {
                                    // Doubling keeps each cell at its old index, so 2 cells become
                                    // 4 with slots 2 and 3 empty.
                                    final Cell[] cells = new Cell[n << 1];
                                    for (int k = 0; k < n; ++k) {
                                        cells[k] = as2[k];
                                    }
                                    this.cells = cells;
                                }
                            }
                            finally {
                                this.busy = 0;
                            }
                            collide = false;
                            continue;
                        }
                        // The xorshift steps move this thread to another slot and save the new
                        // hash for its later adds.
                        h ^= h << 13;
                        h ^= h >>> 17;
                        hc[0] = (h ^= h << 5);
                    }
                    else {
                        // If the table is not set up and busy cannot be taken, the add falls back
                        // to a CAS on base.
                        if (this.busy != 0 || this.cells != as2 || !this.tryAcquireBusy()) {
                            if (this.casBase(b = this.base, b + x)) {
                                break;
                            }
                            continue;
                        }
                        else {
                            boolean init = false;
                            try {
                                if (this.cells == as2) {
                                    // The first table has 2 slots, and the value lands in slot h &
                                    // 1.
                                    final Cell[] rs = new Cell[2];
                                    rs[h & 0x1] = new Cell(x);
                                    this.cells = rs;
                                    init = true;
                                }
                            }
                            finally {
                                this.busy = 0;
                            }
                            if (init) {
                                break;
                            }
                            continue;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final double doubleValue() {
        return (double)this.sum();
    }

    @Override
    public final float floatValue() {
        return (float)this.sum();
    }

    @Override
    public final int intValue() {
        return (int)this.sum();
    }

    @Override
    public final long longValue() {
        return this.sum();
    }

    @Override
    public final long sum() {
        // Reads base and cells without locking, so adds running at the same time may or may not be
        // counted.
        long sum = this.base;
        final Cell[] as;
        if ((as = this.cells) != null) {
            for (final Cell a : as) {
                if (a != null) {
                    sum += a.value;
                }
            }
        }
        return sum;
    }

    @Override
    public final String toString() {
        return Long.toString(this.sum());
    }
}
