// Stand-in for Bukkit's PluginManager: loads plug-ins from plugin.yml and hands events to their listeners.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private final Set<String> defaultPermissions = new HashSet<>();

    // Reads plugin.yml through the loader, creates the main class with its data folder, then enables it.
    public JavaPlugin loadPlugin(ClassLoader loader, File pluginsFolder) throws Exception {
        PluginDescriptionFile description;
        try (InputStream stream = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(stream);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()));
        plugins.put(description.getName(), plugin);
        description.getSection("permissions").forEach((permission, settings) -> {
            if (Boolean.TRUE.equals(settings.get("default"))) {
                defaultPermissions.add(permission);
            }
        });
        // The plug-in is enabled at once here, whereas Bukkit's loadPlugin only loads it and
        // enablePlugin enables it.
        plugin.setEnabled(true);
        return plugin;
    }

    /**
     * Listeners stay registered after this, unlike Bukkit, which unregisters a disabled plug-in's
     * handlers.
     */
    public void disablePlugins() { plugins.values().forEach(plugin -> plugin.setEnabled(false)); }

    public Plugin getPlugin(String name) { return plugins.get(name); }

    public Collection<JavaPlugin> getPlugins() { return plugins.values(); }

    // A permission that plugin.yml gives every player with "default: true".
    public boolean isDefaultPermission(String permission) { return defaultPermissions.contains(permission); }

    /**
     * The plug-in argument is ignored, whereas Bukkit throws for a disabled plug-in and also finds
     * non-public handler methods.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(Map.entry(listener, method));
            }
        }
    }

    public void callEvent(Event event) {
        for (Map.Entry<Listener, Method> handler : handlers) {
            // Handlers run in registration order, whereas Bukkit orders them by priority.
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
