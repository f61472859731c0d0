/*
 * Checks a file against an expected MD5 hex string. It returns false for null input, a path that
 * is not a regular file, or any read error.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileVerifier {
    public static boolean verifyMd5(String path, String md5) {
        if (path == null || md5 == null || !new File(path).isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            // %032x keeps leading zeros, so a digest whose first byte is 0x0f prints 32
            // characters, not 31. Case is ignored in the comparison.
            return String.format("%032x", new BigInteger(1, digest.digest())).equalsIgnoreCase(md5);
        } catch (Exception e) {
            Logger.error("FileVerifier", "verifyMd5 " + e);
            return false;
        }
    }
}
