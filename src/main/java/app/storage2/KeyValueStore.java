/*
 * Minimal contract for writing, removing and reading values by string key, with get given a
 * default.
 */
package app.storage2;

public interface KeyValueStore {
    void put(String key, Object value);

    void remove(String key);

    Object get(String key, Object defaultValue);
}
