package valvovia;

import net.bytebuddy.jar.asm.MethodVisitor;

/**
 * Every other event reaches the wrapped visitor through MethodVisitor's default forwarding.
 */
public final class NoParameterMethodVisitor extends MethodVisitor {
    public NoParameterMethodVisitor(int api, MethodVisitor methodVisitor) {
        super(api, methodVisitor);
    }

    // Drops parameter entries instead of forwarding them.
    @Override // net.bytebuddy.jar.asm.MethodVisitor
    public final void visitParameter(String name, int access) {
    }
}
