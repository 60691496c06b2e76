// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not served): the fetched values are
// those of remote-config-seed.json (shipped in stubs/); as in the SDK, they are readable once
// fetchAndActivate has completed, and a key with no value reads as "", false or 0.
package config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class ConfigClient {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static ConfigClient instance;

    public final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config");
        thread.setDaemon(true);
        return thread;
    });

    private final Map<String, String> active = new ConcurrentHashMap<>();
    private volatile ConfigSettings settings = new ConfigSettings(new ConfigSettings());

    private ConfigClient() {
    }

    public static synchronized ConfigClient getInstance() {
        if (instance == null) {
            instance = new ConfigClient();
        }
        return instance;
    }

    /**
     * The settings are stored but nothing in this stub reads them, so the minimum fetch interval
     * never throttles fetches, unlike the SDK.
     */
    public Task<Void> setConfigSettingsAsync(ConfigSettings settings) {
        return Tasks.call(executor, () -> {
            this.settings = settings;
            return null;
        });
    }

    /** Fetches the seed values and activates them; true when the active values changed. */
    public Task<Boolean> fetchAndActivate() {
        // Each call rereads the bundled seed file, where the SDK fetches from the Remote Config
        // backend.
        return Tasks.call(executor, () -> {
            Map<String, String> fetched = fetch();
            boolean changed = !fetched.equals(active);
            active.clear();
            active.putAll(fetched);
            return changed;
        });
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = active.get(key);
        return value != null && TRUE.matcher(value).matches();
    }

    public long getLong(String key) {
        String value = active.get(key);
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static Map<String, String> fetch() throws Exception {
        Map<String, String> values = new HashMap<>();
        try (InputStream in = ConfigClient.class.getResourceAsStream("/remote-config-seed.json")) {
            if (in == null) {
                return values;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, String.valueOf(json.get(key)));
            }
        }
        return values;
    }
}
