/*
 * Mutable holder of a queue's head and tail nodes, an active flag, a position and a count.
 */
package valvovia;

public final class QueueState {

    public QueueNode head;

    public QueueNode tail;

    public boolean isActive;

    public long position;

    public int count;
}
