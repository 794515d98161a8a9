/*
 * Adapts three sources to one Iterator. Each constructor overload sets kind and the source: one
 * keyed map value (0), any array (1), or a stream parser (2). For the parser, findNext keeps at
 * most one pending element in nextElement, and both hasNext and next call it. next hands the
 * pending element out and records it in lastReturned for remove. head and tail add elements to the
 * queue, and findNext drains the queue before stepping further.
 */
package valvovia;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.parser.StreamParser;
import org.jsoup.select.NodeVisitor;

/**
 * Kind 0 yields at most one value, read from a map entry. Kind 1 walks any Java array through
 * reflection, so primitive arrays work too, with boxed values.
 * Kind 2 pulls elements out of a stream parser as it runs. As a NodeVisitor it receives head and
 * tail callbacks while the parser steps, and queues each element once its subtree is known to be
 * complete.
 */
public final class ElementIterator implements Iterator, NodeVisitor {
    public final int kind;
    // a ValueHolder2 for kind 0, an array for kind 1
    public final Object source;
    /**
     * For kind 0 this is 0 before next, 1 after next and -1 after remove. For kind 1 it is the
     * next array position to read.
     */
    public int index;
    public StreamParser parser;
    /**
     * Elements added by head and tail, taken out in arrival order by findNext.
     */
    public final LinkedList queue = new LinkedList();
    public Element nextElement;
    public Element lastReturned;
    /**
     * The element most recently passed to tail. After stepping ends, findNext hands it out once
     * and then clears it.
     */
    public Element lastClosed;

    public ElementIterator(ValueHolder2 valueHolder2) {
        this.kind = 0;
        this.source = valueHolder2;
    }

    public ElementIterator(Object obj) {
        this.kind = 1;
        this.source = obj;
        this.index = 0;
    }

    public ElementIterator(StreamParser streamParser) {
        this.kind = 2;
        this.source = streamParser;
        this.parser = streamParser;
    }

    // Takes the next queued element, stepping the parser until one is queued or input ends.
    public final void findNext() {
        StreamParser streamParser = this.parser;
        // Returning early when an element is already pending means repeated hasNext calls never
        // advance the parser. It also returns early while streamParser.f is true.
        if (streamParser.f || this.nextElement != null) {
            return;
        }
        LinkedList linkedList = this.queue;
        if (!linkedList.isEmpty()) {
            this.nextElement = (Element) linkedList.remove();
            return;
        }
        // The loop runs while c.n() returns true. The queue is checked after each call, so the
        // loop stops at the first point an element has been queued.
        while (streamParser.c.n()) {
            if (!linkedList.isEmpty()) {
                this.nextElement = (Element) linkedList.remove();
                return;
            }
        }
        // This is reached only when stepping has ended with an empty queue. The parser is stopped
        // and closed, and the last closed element, if any, becomes the final result.
        streamParser.stop();
        streamParser.close();
        Element element = this.lastClosed;
        if (element != null) {
            this.nextElement = element;
            this.lastClosed = null;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // At most one value is produced: true only while index is still 0 and the key is
                // present in the owner's map.
                if (this.index == 0) {
                    ValueHolder2 valueHolder2 = (ValueHolder2) this.source;
                    if (valueHolder2.owner.map.containsKey(valueHolder2.key)) {
                        return true;
                    }
                }
                return false;
            case 2:
                findNext();
                return this.nextElement != null;
            default:
                return this.index < Array.getLength(this.source);
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // After this step index is 1, so hasNext returns false even though the key is
                // still in the map.
                this.index++;
                ValueHolder2 valueHolder2 = (ValueHolder2) this.source;
                return valueHolder2.owner.map.get(valueHolder2.key);
            case 2:
                findNext();
                Element element = this.nextElement;
                if (element != null) {
                    this.lastReturned = element;
                    this.nextElement = null;
                    return element;
                }
                throw new NoSuchElementException();
            default:
                // No bounds check is made here. Past the end, Array.get throws
                // ArrayIndexOutOfBoundsException, and a non-array source makes Array.get throw
                // IllegalArgumentException.
                int i = this.index;
                this.index++;
                return Array.get(this.source, i);
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                // The check receives whether exactly one next has happened (index 1). Setting
                // index to -1 afterwards also keeps hasNext false for good.
                ChannelReceiveLoop.checkRemove(this.index == 1);
                this.index = -1;
                ValueHolder2 valueHolder2 = (ValueHolder2) this.source;
                valueHolder2.owner.map.remove(valueHolder2.key);
                return;
            case 2:
                // Detaches the element last returned by next from its document tree. If next has
                // not yet returned an element, it throws instead.
                Node node = this.lastReturned;
                if (node != null) {
                    node.remove();
                    return;
                }
                throw new NoSuchElementException();
            default:
                // Array length is fixed, so removal is refused for every array source.
                throw new UnsupportedOperationException("cannot remove items from an array");
        }
    }

    @Override // org.jsoup.select.NodeVisitor
    public final void head(Node node, int depth) {
        if (node instanceof Element) {
            Element element = (Element) node;
            // Queues the element sibling just before each element reached. For example, reaching b
            // in <a/><b/> queues a.
            Element previousElementSibling = element.previousElementSibling();
            if (previousElementSibling != null) {
                this.queue.add(previousElementSibling);
            }
        }
    }

    @Override // org.jsoup.select.NodeVisitor
    public final void tail(Node node, int depth) {
        if (node instanceof Element) {
            Element element = (Element) node;
            // Records the element as the last one closed and queues its last element child. For
            // example, closing <ul><li/><li/></ul> queues the second li.
            this.lastClosed = element;
            Element lastElementChild = element.lastElementChild();
            if (lastElementChild != null) {
                this.queue.add(lastElementChild);
            }
        }
    }
}
