/*
 * Deletes one file; a failed delete is only logged, never thrown.
 */
package app.util;

import java.io.File;

public class FileDeleter {
    public static void delete(String path) {
        if (!new File(path).delete()) {
            Logger.debug("FileDeleter", "not deleted: " + path);
        }
    }
}
