package app.storage2;

/** One typed value kept in a KeyValueStore under a fixed key. */
public class StorageValue<T> {
    private final String key;
    private final T defaultValue;
    private final KeyValueStore store;

    public StorageValue(String key, T defaultValue, KeyValueStore store) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.store = store;
    }

    public void set(T value) {
        store.put(key, value);
    }
}
