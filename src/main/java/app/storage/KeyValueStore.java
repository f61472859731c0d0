/*
 * Declares a named store of string and long values with explicit lock and unlock, opened by name
 * through StoreFactory.
 */
package app.storage;

public interface KeyValueStore {
    String[] getKeys();

    void lock();

    void unlock();

    void clear();

    String getString(String key, String def);

    void putString(String key, String value);

    long getLong(String key, long def);

    void putLong(String key, long value);

    void remove(String key);

    interface StoreFactory {
        KeyValueStore open(String name);
    }
}
