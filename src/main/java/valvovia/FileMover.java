/*
 * Moves a file from one path to another, reporting failure as IOException.
 */
package valvovia;

import java.io.IOException;

import kotlinx.io.files.Path;

public interface FileMover {
    void move(Path source, Path target) throws IOException;
}
