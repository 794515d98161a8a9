/*
 * Wraps a fixed list of ACL entries as a FileAttribute named "acl:acl", the form NIO file-creation
 * calls accept; value() hands back that same list object.
 */
package valvovia;

import com.google.common.collect.ImmutableList;

import java.nio.file.attribute.FileAttribute;

public final class AclFileAttribute implements FileAttribute {
    public final ImmutableList aclEntries;

    public AclFileAttribute(ImmutableList aclEntries) {
        this.aclEntries = aclEntries;
    }

    @Override // java.nio.file.attribute.FileAttribute
    public final String name() {
        return "acl:acl";
    }

    @Override // java.nio.file.attribute.FileAttribute
    public final Object value() {
        return this.aclEntries;
    }
}
