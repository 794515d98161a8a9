package valvovia;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.parser.StreamParser;
import org.jsoup.select.NodeVisitor;

/**
 * Pulls elements out of a stream parser as it runs. As a NodeVisitor it receives head and tail
 * callbacks while the parser steps, and queues each element once its subtree is known to be
 * complete.
 */
public final class ElementIterator implements Iterator, NodeVisitor {
    public final StreamParser parser;
    public final LinkedList queue = new LinkedList();
    /**
     * Holds one element fetched ahead. Null means nothing is fetched yet or the input is
     * exhausted.
     */
    public Element nextElement;
    public Element lastReturned;
    public Element lastClosed;

    public ElementIterator(StreamParser streamParser) {
        this.parser = streamParser;
    }

    // Takes the next queued element, stepping the parser until one is queued or input ends.
    public final void findNext() {
        StreamParser streamParser = this.parser;
        // Returns at once if an element is already buffered, so repeated hasNext calls do not step
        // the parser.
        if (streamParser.f || this.nextElement != null) {
            return;
        }
        LinkedList linkedList = this.queue;
        if (!linkedList.isEmpty()) {
            this.nextElement = (Element) linkedList.remove();
            return;
        }
        // Each n() call steps the parser. The queue is checked after every step, so iteration
        // yields elements while parsing is still in progress.
        while (streamParser.c.n()) {
            if (!linkedList.isEmpty()) {
                this.nextElement = (Element) linkedList.remove();
                return;
            }
        }
        streamParser.stop();
        streamParser.close();
        // Once input ends, the last element seen closing is handed out once, then cleared so it is
        // not returned twice.
        Element element = this.lastClosed;
        if (element != null) {
            this.nextElement = element;
            this.lastClosed = null;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        findNext();
        return this.nextElement != null;
    }

    /**
     * When an element opens, its previous element sibling has finished and is queued.
     */
    @Override // org.jsoup.select.NodeVisitor
    public final void head(Node node, int depth) {
        if (node instanceof Element) {
            Element element = (Element) node;
            Element previousElementSibling = element.previousElementSibling();
            if (previousElementSibling != null) {
                this.queue.add(previousElementSibling);
            }
        }
    }

    /**
     * Throws NoSuchElementException when findNext finds nothing; otherwise clears the buffer so
     * the next call fetches again.
     */
    @Override // java.util.Iterator
    public final Object next() {
        findNext();
        Element element = this.nextElement;
        if (element != null) {
            this.lastReturned = element;
            this.nextElement = null;
            return element;
        }
        throw new NoSuchElementException();
    }

    /**
     * Detaches the last returned element from its tree. Throws NoSuchElementException if next has
     * not returned anything yet.
     */
    @Override // java.util.Iterator
    public final void remove() {
        Node node = this.lastReturned;
        if (node != null) {
            node.remove();
            return;
        }
        throw new NoSuchElementException();
    }

    /**
     * When an element closes, its last element child is queued. The element itself is remembered
     * so the final closed element can be returned after input ends.
     */
    @Override // org.jsoup.select.NodeVisitor
    public final void tail(Node node, int depth) {
        if (node instanceof Element) {
            Element element = (Element) node;
            this.lastClosed = element;
            Element lastElementChild = element.lastElementChild();
            if (lastElementChild != null) {
                this.queue.add(lastElementChild);
            }
        }
    }
}
