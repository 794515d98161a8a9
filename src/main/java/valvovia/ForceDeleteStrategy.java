/*
 * Delete strategy that removes a file or directory through FileUtils.forceDelete, so a failure
 * surfaces as an IOException instead of a false result.
 */
package valvovia;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileDeleteStrategy;
import org.apache.commons.io.FileUtils;

public final class ForceDeleteStrategy extends FileDeleteStrategy {
    public ForceDeleteStrategy(final String name) {
        super(name);
    }
    
    @Override
    public final boolean doDelete(final File fileToDelete) throws IOException {
        FileUtils.forceDelete(fileToDelete);
        return true;
    }
}
