// Stand-in for Bukkit's YamlConfigurationOptions: whether defaults are saved too, and a header.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
    private boolean copyDefaults;
    private String header;

    public boolean copyDefaults() { return copyDefaults; }

    public YamlConfigurationOptions copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        return this;
    }

    public YamlConfigurationOptions header(String header) {
        this.header = header;
        return this;
    }

    String header() { return header; }
}
