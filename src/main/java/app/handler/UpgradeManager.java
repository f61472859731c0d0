/*
 * Drives the app upgrade flow through one singleton created when the class loads. init must run
 * first: it keeps the application context and the config, and starts the key-value store and the
 * activity monitor. checkUpgrade posts a JSON request through HttpClient and stores the parsed
 * strategy in a volatile field. startUpgrade later reads that field and sends the APK info down a
 * handler chain that ends in installation, and the handlers reach the installer and storage
 * through this singleton.
 */
package app.handler;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.upgrade.bean.ApkBasicInfo;
import com.tencent.upgrade.bean.HttpPostParams;
import com.tencent.upgrade.bean.UpgradeConfig;
import com.tencent.upgrade.bean.UpgradeStrategy;
import com.tencent.upgrade.monitor.ActivityLifeCycleMonitor;

import java.io.File;
import java.util.Map;

import app.callback.UpdateChecker;
import app.callback.UpgradeCallback;
import app.net.HttpClient;
import app.storage2.KeyValueStore;
import app.storage2.SharedPrefsStore;
import app.util.Logger;

/** The upgrade SDK's entry point: init, strategy check against the upgrade server, download and install. */
public class UpgradeManager {
    private static final UpgradeManager INSTANCE = new UpgradeManager();
    private static final String DEFAULT_HOST = "https://rdelivery.qq.com/";

    private Context context;
    private UpgradeConfig config;
    /**
     * Written from the HTTP callback on the background executor and read by startUpgrade on the
     * caller's thread, hence volatile. Null means there is no update or no check has run yet.
     */
    private volatile UpgradeStrategy strategy;
    private final com.tencent.upgrade.download.c_2 downloader = new com.tencent.upgrade.download.a();
    /**
     * Opens the system package installer on the APK through this app's FileProvider, whose
     * authority is the package name plus ".fileprovider". NEW_TASK is needed because the context
     * is the application context, and the read grant lets the installer open the file. The
     * callback gets true as soon as the activity starts, before the user acts on it.
     */
    private final UpdateChecker installer = (apkPath, md5, callback) -> {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                        new File(apkPath)), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        callback.onResult(true);
    };

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    /**
     * The store is initialised here, so getStorage works only after init.
     */
    public void init(Context context, UpgradeConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
        SharedPrefsStore.getInstance().init(this.context);
        ActivityLifeCycleMonitor.a().init((Application) this.context);
    }

    public Context getContext() {
        return context;
    }

    /** Asks the upgrade server for a newer version; the callback gets null when there is none. */
    public void checkUpgrade(boolean manual, Map<String, String> extraParams, final UpgradeCallback callback) {
        // onStart fires before the config check, so a call before init sees onStart and then
        // onError(-1).
        callback.onStart();
        if (config == null) {
            callback.onError(-1, "UpgradeManager is not initialised");
            return;
        }
        // Custom params become a JSON object, then extra params are added on top. A key present in
        // both takes the extra value: currentVersionCode "12" with an extra "13" sends "13".
        JsonObject params = new Gson().toJsonTree(config.getCustomParams()).getAsJsonObject();
        if (extraParams != null) {
            for (Map.Entry<String, String> e : extraParams.entrySet()) {
                params.addProperty(e.getKey(), e.getValue());
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("appId", config.getAppId());
        body.addProperty("appKey", config.getAppKey());
        body.addProperty("systemVersion", config.getSystemVersion());
        body.addProperty("manual", manual);
        body.add("customParams", params);
        // The path is appended directly, so the host must end with a slash.
        String host = TextUtils.isEmpty(getServerHost()) ? DEFAULT_HOST : getServerHost();
        HttpClient.post(host + "upgrade/strategy", new HttpPostParams(body.toString()), new HttpClient.HttpCallback() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Runs on the executor thread. The code is either an HTTP status or -1 for an
                // exception.
                callback.onError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JsonObject json = JsonParser.parseString(response).getAsJsonObject();
                    // A reply without "code" throws here and is reported as -2 below. Any code
                    // other than "ok" gives -3, with the server's msg or an empty text.
                    if (!"ok".equals(json.get("code").getAsString())) {
                        callback.onError(-3, json.has("msg") ? json.get("msg").getAsString() : "");
                        return;
                    }
                    JsonElement found = json.get("data");
                    // A missing or JSON-null "data" also clears any earlier strategy, so after a
                    // no-update reply startUpgrade does nothing.
                    strategy = found == null || found.isJsonNull() ? null : new Gson().fromJson(found, UpgradeStrategy.class);
                    callback.onStrategy(strategy);
                } catch (RuntimeException e) {
                    callback.onError(-2, "bad strategy reply: " + e.getMessage());
                }
            }
        });
    }

    /** Downloads the APK of the last strategy (or reuses a verified copy) and installs it. */
    public void startUpgrade() {
        // The volatile field is read once, so the null checks and the handler see the same
        // strategy.
        UpgradeStrategy current = strategy;
        if (current == null || current.getApkBasicInfo() == null) {
            Logger.info("UpgradeManager", "startUpgrade without a strategy");
            return;
        }
        ApkInfoHandler handler = new FullPkgHandler();
        handler.setNext(new InstallHandler());
        handler.process(new ApkInfoHandler.HandlerContext(current.getApkBasicInfo(), true, null, null));
    }

    public com.tencent.upgrade.download.c_2 getDownloader() {
        return downloader;
    }

    public UpdateChecker getInstaller() {
        return installer;
    }

    public KeyValueStore getStorage() {
        return SharedPrefsStore.getInstance();
    }

    public void saveApkInfo(ApkBasicInfo info) {
        // String.valueOf turns a null version name into the text "null" instead of throwing.
        getStorage().put("installed_apk_version", String.valueOf(info.getVersionName()));
    }

    public void saveFilePath(String path) {
        getStorage().put("installed_apk_path", path);
    }

    /** Another upgrade/report host, e.g. a local server, set by the JVM system property "upgrade.host". */
    public String getServerHost() {
        return System.getProperty("upgrade.host", "");
    }

    /** Reports go out only to a configured host; the app's placeholder keys are unknown to the default one. */
    public boolean isReportEnabled() {
        return !TextUtils.isEmpty(getServerHost());
    }
}
