// Stand-in for Bukkit's JavaPlugin: a plug-in's data folder, config.yml and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private PluginDescriptionFile description;
    private File dataFolder;
    private boolean enabled;
    private FileConfiguration config;
    private final Map<String, Command> commands = new HashMap<>();

    // Called by the PluginManager before the plug-in is enabled; each alias leads to its command.
    public final void init(PluginDescriptionFile description, File dataFolder) {
        this.description = description;
        this.dataFolder = dataFolder;
        description.getSection("commands").forEach((name, settings) -> {
            Command command = new Command(name, (String) settings.getOrDefault("usage", "/<command>"));
            commands.put(name, command);
            for (Object alias : (List<?>) settings.getOrDefault("aliases", List.of())) {
                commands.put(alias.toString(), command);
            }
        });
    }

    public void onEnable() {}

    public void onDisable() {}

    /**
     * This runs onEnable or onDisable on every call, even when the state is unchanged; Bukkit runs
     * them only when the state changes.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            onEnable();
        } else {
            onDisable();
        }
    }

    @Override
    public boolean isEnabled() { return enabled; }

    @Override
    public File getDataFolder() { return dataFolder; }

    @Override
    public PluginDescriptionFile getDescription() { return description; }

    @Override
    public Logger getLogger() { return Logger.getLogger(description.getName()); }

    public Server getServer() { return Bukkit.getServer(); }

    // Only a command that plugin.yml declares, by its name or an alias.
    public Command getCommand(String name) { return commands.get(name.toLowerCase()); }

    public InputStream getResource(String name) { return getClass().getClassLoader().getResourceAsStream(name); }

    // The data folder's config.yml, with the config.yml inside the jar as its defaults.
    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
            FileConfiguration defaults = new YamlConfiguration();
            try {
                defaults.load(getResource("config.yml"));
            } catch (IOException e) {
                getLogger().log(Level.SEVERE, "Could not read the bundled config.yml", e);
            }
            config.setDefaults(defaults);
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            getLogger().log(Level.SEVERE, "Could not save config.yml", e);
        }
    }

    // Copies the jar's config.yml into the data folder only when none is there.
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            try (InputStream stream = getResource("config.yml")) {
                dataFolder.mkdirs();
                Files.copy(stream, file.toPath());
            } catch (IOException e) {
                getLogger().log(Level.SEVERE, "Could not save config.yml", e);
            }
        }
    }
}
