/*
 * Exposes a StackWalker.StackFrame through Mockito's StackFrameMetadata; every getter and toString
 * delegates to the wrapped frame.
 */
package valvovia;

import java.io.Serializable;

import org.mockito.exceptions.stacktrace.StackTraceCleaner;

public final class SerializableStackFrame implements StackTraceCleaner.StackFrameMetadata, Serializable {
    /**
     * A fixed UID, although writeReplace means instances of this class are never written to the
     * stream themselves.
     */
    private static final long serialVersionUID = 8491903719411428648L;
    public final StackWalker.StackFrame frame;

    public SerializableStackFrame(StackWalker.StackFrame stackFrame) {
        this.frame = stackFrame;
    }

    @Override // org.mockito.exceptions.stacktrace.StackTraceCleaner.StackFrameMetadata
    public final String getMethodName() {
        return this.frame.getMethodName();
    }

    @Override // org.mockito.exceptions.stacktrace.StackTraceCleaner.StackFrameMetadata
    public final String getClassName() {
        return this.frame.getClassName();
    }

    @Override // org.mockito.exceptions.stacktrace.StackTraceCleaner.StackFrameMetadata
    public final String getFileName() {
        return this.frame.getFileName();
    }

    @Override // org.mockito.exceptions.stacktrace.StackTraceCleaner.StackFrameMetadata
    public final int getLineNumber() {
        return this.frame.getLineNumber();
    }

    @Override
    public final String toString() {
        return this.frame.toString();
    }

    /**
     * A StackFrame is not Serializable, so serialization writes a StackTraceElementMetadata built
     * from the frame's StackTraceElement instead. Reading the stream back gives that type, not
     * this class.
     */
    private Object writeReplace() {
        return new StackTraceElementMetadata(this.frame.toStackTraceElement());
    }
}
