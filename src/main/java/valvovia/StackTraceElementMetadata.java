/*
 * Adapts one StackTraceElement to Mockito's StackTraceCleaner.StackFrameMetadata, so a cleaner can
 * inspect a frame's class, method, file name and line number. Each getter reads straight from the
 * wrapped element, which is the class's only field.
 */
package valvovia;

import java.io.Serializable;

import org.mockito.exceptions.stacktrace.StackTraceCleaner;

public final class StackTraceElementMetadata implements StackTraceCleaner.StackFrameMetadata, Serializable {
    /**
     * The fixed serialVersionUID keeps serialized forms compatible as long as the field layout
     * stays the same. StackTraceElement is itself Serializable, so the wrapped element is
     * serialized with this object.
     */
    private static final long serialVersionUID = 7908320459080898690L;
    public final StackTraceElement element;

    public StackTraceElementMetadata(StackTraceElement stackTraceElement) {
        this.element = stackTraceElement;
    }

    @Override // org.mockito.exceptions.stacktrace.StackTraceCleaner.StackFrameMetadata
    public final int getLineNumber() {
        // Negative values from StackTraceElement, such as -2 for native methods, pass through
        // unchanged.
        return this.element.getLineNumber();
    }

    @Override // org.mockito.exceptions.stacktrace.StackTraceCleaner.StackFrameMetadata
    public final String getFileName() {
        // Can be null when the frame carries no source file name.
        return this.element.getFileName();
    }

    @Override // org.mockito.exceptions.stacktrace.StackTraceCleaner.StackFrameMetadata
    public final String getClassName() {
        return this.element.getClassName();
    }

    @Override // org.mockito.exceptions.stacktrace.StackTraceCleaner.StackFrameMetadata
    public final String getMethodName() {
        return this.element.getMethodName();
    }
}
