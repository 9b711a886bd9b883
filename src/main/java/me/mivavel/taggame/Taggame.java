/*
 * Plugin entry point. On enable it starts bStats metrics, registers each command and listener
 * whose feature flag in the config is the text true, saves the default config, and creates the
 * shared MessageManager. Commands that receive the plugin reach that manager through
 * getMessageManager, which returns null until the end of onEnable. The help command and the
 * player-hit listener are registered whatever the config says.
 */
package me.mivavel.taggame;

import java.util.Objects;

import me.mivavel.taggame.events.BanInventoryListener;
import me.mivavel.taggame.events.PlayerJoin;
import me.mivavel.taggame.events.PlayerLeave;
import me.mivavel.taggame.events.onBlockBreak;
import me.mivavel.taggame.events.onPlayerHitOtherPlayer;

import org.bstats.bukkit.Metrics;
import org.bukkit.ChatColor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class Taggame extends JavaPlugin implements Listener {

    // bStats plugin id
    private static final int METRICS_PLUGIN_ID = 0;

    /**
     * Assigned last in onEnable. The message commands built in loadCommands hold the plugin rather
     * than this object, so they see the manager once enabling completes.
     */
    private MessageManager messageManager;
    @Override
    public void onEnable() {

        System.out.println(ChatColor.GREEN + "[miniCore] Loading miniCore...!");

        // create a new Metrics instance
        new Metrics(this, METRICS_PLUGIN_ID);

        // Commands are loaded before saveDefaultConfig writes the file. On a first start, the
        // flags therefore come from the config.yml bundled in the plugin jar rather than from a
        // file on disk.
        loadCommands();
        System.out.println(ChatColor.GREEN + "[miniCore] Loading config!");
        getConfig().options().copyDefaults();
        // saveDefaultConfig copies the bundled config.yml only when no file exists yet, so an
        // edited file is left untouched.
        saveDefaultConfig();
        System.out.println(ChatColor.GREEN + "[miniCore] successfully loaded config!");

        getServer().getPluginManager().registerEvents(this, this);

        System.out.println(ChatColor.GREEN + "[miniCore] miniCore successfully loaded!");
        messageManager = new MessageManager(this);
    }





    @Override
    public void onDisable() {
        System.out.println(ChatColor.RED + "[miniCore] Disabling miniCore!");
        System.out.println(ChatColor.RED + "[miniCore] miniCore disabled!");
    }

    /**
     * Copies any default keys missing from the loaded config, then writes the merged result back
     * to config.yml.
     */
    public void loadConfig(){
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    public void loadCommands(){

        // Each feature is enabled only when its key reads exactly true as text. A missing key or
        // any other value leaves that command or listener unregistered.
        if(String.valueOf(true).equals(getConfig().getString("heal"))){
            // requireNonNull throws if the name is not declared as a command of this plugin. That
            // stops loadCommands, and with it the rest of onEnable.
            Objects.requireNonNull(this.getCommand("heal")).setExecutor(new CommandHeal());
        }

        if(String.valueOf(true).equals(getConfig().getString("fly"))){
            Objects.requireNonNull(this.getCommand("fly")).setExecutor(new CommandFly());
        }

        if(String.valueOf(true).equals(getConfig().getString("creative"))){
            Objects.requireNonNull(this.getCommand("creative")).setExecutor(new CommandGmc());
        }

        if(String.valueOf(true).equals(getConfig().getString("survival"))){
            Objects.requireNonNull(this.getCommand("survival")).setExecutor(new CommandSurvival());
        }

        if(String.valueOf(true).equals(getConfig().getString("alert"))){
            Objects.requireNonNull(this.getCommand("alert")).setExecutor(new CommandAlert());
        }

        if(String.valueOf(true).equals(getConfig().getString("tag-minigame"))){
            Objects.requireNonNull(this.getCommand("tag-start")).setExecutor(new TagMiniGame());
        }

        if(String.valueOf(true).equals(getConfig().getString("join-message"))){
            getServer().getPluginManager().registerEvents(new PlayerJoin(), this);
        }

        if(String.valueOf(true).equals(getConfig().getString("leave-message"))){
            getServer().getPluginManager().registerEvents(new PlayerLeave(), this);
        }

        if(String.valueOf(true).equals(getConfig().getString("vanish"))){
            Objects.requireNonNull(this.getCommand("vanish")).setExecutor(new CommandVanish());
        }

        if(String.valueOf(true).equals(getConfig().getString("protect-blocks"))){
            getServer().getPluginManager().registerEvents(new onBlockBreak(), this);
        }

        // The ban flag enables three pieces together: the GUI command, its inventory listener and
        // quickban.
        if(String.valueOf(true).equals(getConfig().getString("ban-system"))){
            Objects.requireNonNull(this.getCommand("bangui")).setExecutor(new BanGUICommand());
            getServer().getPluginManager().registerEvents(new BanInventoryListener(), this);
            Objects.requireNonNull(this.getCommand("quickban")).setExecutor(new CommandQuickBan());
        }

        // setlobby and lobby are switched on together; lobby reads the Location keys from
        // config.yml.
        if (String.valueOf(true).equals(getConfig().getString("lobby"))){
            Objects.requireNonNull(this.getCommand("setlobby")).setExecutor(new CommandSetLobby());
            Objects.requireNonNull(this.getCommand("lobby")).setExecutor(new CommandGoLobby());
        }

        if(String.valueOf(true).equals(getConfig().getString("private-message"))){
            Objects.requireNonNull(this.getCommand("message")).setExecutor(new messageCommand(this));
            Objects.requireNonNull(this.getCommand("reply")).setExecutor(new replyCommand(this));
        }

        // Registered on every enable, unlike everything above.
        Objects.requireNonNull(this.getCommand("minicore")).setExecutor(new CommandHelp());
        getServer().getPluginManager().registerEvents(new onPlayerHitOtherPlayer(), this);
    }

    public MessageManager getMessageManager() {
        return messageManager;
    }
}
