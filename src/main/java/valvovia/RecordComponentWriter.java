/*
 * Acts as an ASM RecordComponentVisitor that records a record component into a class writer
 * buffer. The constructor registers the name, the descriptor and, when present, the signature as
 * UTF-8 constants right away. Later visit calls chain annotation nodes and attributes onto
 * separate per-kind lists held in the fields.
 */
package valvovia;

import net.bytebuddy.jar.asm.AnnotationVisitor;
import net.bytebuddy.jar.asm.Attribute;
import net.bytebuddy.jar.asm.RecordComponentVisitor;
import net.bytebuddy.jar.asm.TypePath;

public final class RecordComponentWriter extends RecordComponentVisitor {
    public final int descriptorIndex;
    public AnnotationNode invisibleAnnotations;
    public AnnotationNode invisibleTypeAnnotations;
    public final int nameIndex;
    /**
     * Stays 0 when no signature is given.
     */
    public int signatureIndex;
    public final ClassWriterBuffer writer;
    public Attribute attributes;
    public AnnotationNode visibleAnnotations;
    public AnnotationNode visibleTypeAnnotations;

    public RecordComponentWriter(ClassWriterBuffer writerBuffer, String name, String descriptor, String signature) {
        super(589824);
        this.writer = writerBuffer;
        this.nameIndex = writerBuffer.addUtf8Constant(name);
        this.descriptorIndex = writerBuffer.addUtf8Constant(descriptor);
        if (signature != null) {
            this.signatureIndex = writerBuffer.addUtf8Constant(signature);
        }
    }

    @Override // net.bytebuddy.jar.asm.RecordComponentVisitor
    public final AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
        ClassWriterBuffer writerBuffer = this.writer;
        // Visible and invisible annotations go to separate lists. Each new node is created with
        // the current head and then becomes the new head.
        if (visible) {
            AnnotationNode newNode = AnnotationNode.createAnnotation(writerBuffer, descriptor, this.visibleAnnotations);
            this.visibleAnnotations = newNode;
            return newNode;
        }
        AnnotationNode invisibleNode = AnnotationNode.createAnnotation(writerBuffer, descriptor, this.invisibleAnnotations);
        this.invisibleAnnotations = invisibleNode;
        return invisibleNode;
    }

    @Override // net.bytebuddy.jar.asm.RecordComponentVisitor
    public final void visitAttribute(Attribute attribute) {
        // Prepends through field b, so the most recently visited attribute comes first.
        attribute.b = this.attributes;
        this.attributes = attribute;
    }

    @Override // net.bytebuddy.jar.asm.RecordComponentVisitor
    public final void visitEnd() {
    }

    @Override // net.bytebuddy.jar.asm.RecordComponentVisitor
    public final AnnotationVisitor visitTypeAnnotation(int typeRef, TypePath typePath, String descriptor, boolean visible) {
        ClassWriterBuffer writerBuffer = this.writer;
        // Type annotations keep their own visible and invisible lists, and the type reference and
        // path are passed along with each one.
        if (visible) {
            AnnotationNode newNode = AnnotationNode.createTypeAnnotation(writerBuffer, typeRef, typePath, descriptor, this.visibleTypeAnnotations);
            this.visibleTypeAnnotations = newNode;
            return newNode;
        }
        AnnotationNode invisibleNode = AnnotationNode.createTypeAnnotation(writerBuffer, typeRef, typePath, descriptor, this.invisibleTypeAnnotations);
        this.invisibleTypeAnnotations = invisibleNode;
        return invisibleNode;
    }
}
