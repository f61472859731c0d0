/*
 * Keeps values in the app's private SharedPreferences file, named after the package, behind a
 * lazily created singleton. init must run before any other call, because prefs stays null until
 * then. put and get both branch on the class of the value or default. String, Integer, Boolean,
 * Float and Long use the matching typed accessor, and any other Serializable is stored as a Gson
 * JSON string and read back by readJson.
 */
package app.storage2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;

public class SharedPrefsStore implements KeyValueStore {
    public static SharedPrefsStore instance;
    private SharedPreferences prefs = null;
    private SharedPreferences.Editor editor = null;

    private SharedPrefsStore() {
    }

    public static SharedPrefsStore getInstance() {
        if (instance == null) {
            synchronized (SharedPrefsStore.class) {
                if (instance == null) {
                    SharedPrefsStore store = new SharedPrefsStore();
                    instance = store;
                }
            }
        }
        return instance;
    }

    // Reads a JSON-stored value as the type of the default value
    private Object readJson(String key, Object value) {
        // A missing key reads as "", which Gson turns into null. A null result and malformed JSON
        // both return the default.
        String string = this.prefs.getString(key, "");
        Gson gson = new Gson();
        try {
            // Gson gets only the raw class of the default, so generic element types are not
            // recovered from the JSON.
            Object result = gson.fromJson(string, value.getClass());
            return result != null ? result : value;
        } catch (IllegalStateException | JsonSyntaxException e) {
            return value;
        }
    }

    @Override
    public synchronized void put(String key, Object value) {
        // The editor is created once and reused by put and remove. Both methods are synchronized
        // so their pending edits don't interleave.
        if (this.editor == null) {
            this.editor = this.prefs.edit();
        }
        // The simple class name picks the branch. A null value fails here with a
        // NullPointerException before anything is written.
        String simpleName = value.getClass().getSimpleName();
        if ("String".equals(simpleName)) {
            this.editor.putString(key, (String) value);
        } else if ("Integer".equals(simpleName)) {
            this.editor.putInt(key, ((Integer) value).intValue());
        } else if ("Boolean".equals(simpleName)) {
            this.editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if ("Float".equals(simpleName)) {
            this.editor.putFloat(key, ((Float) value).floatValue());
        } else if ("Long".equals(simpleName)) {
            this.editor.putLong(key, ((Long) value).longValue());
        } else if (value instanceof Serializable) {
            String toJson = new Gson().toJson(value);
            this.editor.putString(key, toJson);
        } else {
            throw new IllegalArgumentException(value.getClass().getName() + " 必须实现Serializable接口!");
        }
        // commit writes to disk synchronously on the calling thread before it returns.
        this.editor.commit();
    }

    @Override
    public synchronized void remove(String key) {
        if (this.editor == null) {
            this.editor = this.prefs.edit();
        }
        this.editor.remove(key);
        this.editor.commit();
    }

    @Override
    public Object get(String key, Object defaultValue) {
        if (defaultValue == null) {
            throw new IllegalArgumentException("默认值不能为null!");
        }
        // The default's class also fixes how the key is read, so a default of a different
        // primitive type than the one stored makes SharedPreferences throw ClassCastException.
        String simpleName = defaultValue.getClass().getSimpleName();
        if ("String".equals(simpleName)) {
            return this.prefs.getString(key, (String) defaultValue);
        }
        if ("Integer".equals(simpleName)) {
            return Integer.valueOf(this.prefs.getInt(key, ((Integer) defaultValue).intValue()));
        }
        if ("Boolean".equals(simpleName)) {
            return Boolean.valueOf(this.prefs.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
        }
        if ("Float".equals(simpleName)) {
            return Float.valueOf(this.prefs.getFloat(key, ((Float) defaultValue).floatValue()));
        }
        if ("Long".equals(simpleName)) {
            return Long.valueOf(this.prefs.getLong(key, ((Long) defaultValue).longValue()));
        }
        return readJson(key, defaultValue);
    }

    public void init(Context context) {
        this.prefs = context.getSharedPreferences(context.getPackageName(), 0);
    }
}
