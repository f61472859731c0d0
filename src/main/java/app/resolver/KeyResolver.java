/*
 * Maps a key to a value and takes a caller-supplied fallback value.
 */
package app.resolver;

public interface KeyResolver {
    String resolve(String key, String def);
}
