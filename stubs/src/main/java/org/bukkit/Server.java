// Stand-in for a Bukkit server: it loads a plug-in, keeps the players in one world, and is driven from
// the console, one line at a time (see the README). Everything sent to someone prints one line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Bukkit's Server is an interface with a separate scheduler; this one class plays both parts, so
 * Bukkit.getScheduler hands back the server itself.
 */
public class Server implements BukkitScheduler {
    private final File folder;
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Set<String> ops = new HashSet<>();
    private final BanList bans = new BanList();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender() {
        @Override
        public String getName() { return "CONSOLE"; }

        @Override
        public void sendMessage(String message) { print("to CONSOLE: " + message); }

        @Override
        public boolean hasPermission(String permission) { return true; }
    };

    // The server keeps its plugins folder in the given folder.
    public Server(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    public static void print(String line) { System.out.println(ChatColor.stripColor(line)); }

    public JavaPlugin loadPlugin(ClassLoader loader) throws Exception { return pluginManager.loadPlugin(loader, new File(folder, "plugins")); }

    public void stop() { pluginManager.disablePlugins(); }

    public PluginManager getPluginManager() { return pluginManager; }

    public Collection<Player> getOnlinePlayers() { return players.values(); }

    public Player getPlayerExact(String name) { return players.get(name.toLowerCase()); }

    public World getWorld(String name) { return world.getName().equals(name) ? world : null; }

    public BanList getBanList(BanList.Type type) { return bans; }

    /**
     * Prints one line and returns nothing, while Bukkit's broadcastMessage returns how many
     * players received the message.
     */
    public void broadcastMessage(String message) { print("to everyone: " + message); }

    // Ops hold every permission; other players those that plugin.yml gives by default.
    public boolean hasPermission(String name, String permission) {
        // Bukkit gives ops only permissions whose default is op or true; here an op passes every
        // check.
        return ops.contains(name.toLowerCase()) || pluginManager.isDefaultPermission(permission);
    }

    // Runs the task at once, one at a time with the console's lines.
    @Override
    public synchronized BukkitTask runTask(Plugin plugin, Runnable task) {
        task.run();
        // Bukkit runs the task on a later server tick and returns a BukkitTask handle; here the
        // task has already run and null comes back.
        return null;
    }

    public void join(String name) {
        if (bans.isBanned(name)) {
            print("kick " + name + ": banned: " + bans.getReason(name));
            return;
        }
        Player player = new Player(name, new Location(world, 0, 64, 0, 0, 0));
        players.put(name.toLowerCase(), player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null) {
            broadcastMessage(event.getJoinMessage());
        }
    }

    public void quit(Player player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
        pluginManager.callEvent(event);
        players.remove(player.getName().toLowerCase());
        if (event.getQuitMessage() != null) {
            broadcastMessage(event.getQuitMessage());
        }
    }

    // A command with no executor, or whose executor returns false, only tells the sender its usage.
    public void dispatchCommand(CommandSender sender, String commandLine) {
        // Unlike Bukkit's dispatchCommand, this returns no boolean telling whether the command was
        // found, and the words are split on spaces only.
        String[] words = commandLine.trim().split(" +");
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            Command command = plugin.getCommand(words[0]);
            if (command != null) {
                CommandExecutor executor = command.getExecutor();
                if (executor == null || !executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                    sender.sendMessage(command.getUsage().replace("<command>", words[0]));
                }
                return;
            }
        }
        sender.sendMessage("Unknown command: " + words[0]);
    }

    private Player player(String name) {
        Player player = getPlayerExact(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    // One console line: see the README for what each does.
    public synchronized void run(String line) {
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "" -> { }
            case "join" -> join(words[1]);
            case "quit" -> quit(player(words[1]));
            case "op" -> ops.add(words[1].toLowerCase());
            case "move" -> player(words[1]).teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                    Double.parseDouble(words[4]), Float.parseFloat(words[5]), Float.parseFloat(words[6])));
            case "hit" -> {
                Player target = player(words[2]);
                EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(player(words[1]), target, Double.parseDouble(words[3]));
                pluginManager.callEvent(event);
                if (!event.isCancelled()) {
                    target.setHealth(Math.max(0, target.getHealth() - event.getDamage()));
                }
            }
            case "break" -> {
                BlockBreakEvent event = new BlockBreakEvent(player(words[1]));
                pluginManager.callEvent(event);
                print(words[1] + (event.isCancelled() ? " could not break the block" : " broke the block"));
            }
            case "click" -> {
                Player player = player(words[1]);
                InventoryView view = player.getOpenInventory();
                if (view == null) {
                    throw new IllegalArgumentException(words[1] + " has no inventory open");
                }
                int slot = Integer.parseInt(words[2]);
                InventoryClickEvent event = new InventoryClickEvent(player, view, slot);
                pluginManager.callEvent(event);
                if (!event.isCancelled()) {
                    print(words[1] + " took " + event.getCurrentItem());
                    view.getTopInventory().setItem(slot, null);
                }
            }
            case "look" -> print(player(words[1]).toString());
            default -> dispatchCommand(words[0].startsWith("/") ? console : player(words[0]), line.substring(line.indexOf('/') + 1));
        }
    }

    // Loads the plug-in jar named first, with plugins/ in the working folder, then reads console lines until "stop".
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.loadPlugin(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                print("error: " + e);
            }
        }
        server.stop();
    }
}
