// Stand-in for Firebase Remote Config's internal lambda behind setConfigSettingsAsync (not
// served): run on the client's executor, it hands the settings to the client.
package tasks;

import config.ConfigClient;
import config.ConfigSettings;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable<Void> {
    private final ConfigClient client;
    private final ConfigSettings settings;

    public TaskCallable(int kind, ConfigClient client, ConfigSettings settings) {
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        client.setConfigSettingsAsync(settings);
        return null;
    }
}
