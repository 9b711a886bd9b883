// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class YamlConfiguration extends FileConfiguration {
    // A missing file gives an empty configuration.
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try {
                config.load(new FileInputStream(file));
            } catch (IOException e) {
                // A read error is only printed here, whereas Bukkit logs it at severe level.
                e.printStackTrace();
            }
        }
        return config;
    }
}
