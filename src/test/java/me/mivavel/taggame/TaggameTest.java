/*
 * Drives miniCore from end to end. Before each test, standard output is sent into a buffer, a
 * fresh server is built over a temporary folder and the plugin is loaded into it. Tests then feed
 * console lines through run and check printed lines, player state and files. restartWith edits
 * config.yml on disk and reloads, so a test sees how a changed switch behaves after restart.
 * assertPrinted needs each expected text to end some printed line.
 */
package me.mivavel.taggame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test loads miniCore into the stand-in server, as a Bukkit server would, and types console lines. */
class TaggameTest {
    /**
     * JUnit gives each test a new empty folder, so every test starts without a config.
     */
    @TempDir
    File folder;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Kept so restoreConsole can put the real standard output back after the test.
     */
    private final PrintStream console = System.out;
    private Server server;
    private Taggame plugin;

    @BeforeEach
    void start() throws Exception {
        System.setOut(new PrintStream(out, true));
        // The constructor registers this server with Bukkit, so static Bukkit calls from the
        // plugin reach it.
        server = new Server(folder);
        plugin = (Taggame) server.loadPlugin(getClass().getClassLoader());
    }

    @AfterEach
    void restoreConsole() { System.setOut(console); }

    private String run(String... lines) {
        // Clears start-up output and earlier runs, so the result holds only these lines' output.
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString();
    }

    private void assertPrinted(String output, String... lines) {
        for (String line : lines) {
            assertTrue(output.contains(line + System.lineSeparator()), "missing '" + line + "' in:\n" + output);
        }
    }

    private Player player(String name) { return server.getPlayerExact(name); }

    private Path config() { return folder.toPath().resolve("plugins/miniCore/config.yml"); }

    private void restartWith(String from, String to) throws Exception {
        // String.replace changes every occurrence of from, not just the first.
        Files.writeString(config(), Files.readString(config()).replace(from, to));
        // Stopping and then calling start again builds a new server and plugin that read the
        // edited file.
        server.stop();
        start();
    }

    @Test
    void startWritesBothConfigsAndWiresEverySwitch() throws Exception {
        assertTrue(Files.exists(config()));
        assertTrue(new File(folder, "plugins/bStats/config.yml").exists());
        // Quotes every switch, so the loop requires each command to keep its executor even when
        // its switch is the string 'true' rather than a boolean.
        restartWith(": true", ": 'true'");
        for (String name : new String[] {"heal", "fly", "gmc", "gms", "alert", "tag-start", "vanish", "bangui", "quickban", "setlobby", "lobby", "message", "reply", "minicore"}) {
            assertTrue(plugin.getCommand(name).getExecutor() != null, name);
        }
    }

    @Test
    void switchSetFalseLeavesItsFeatureOffAfterRestart() throws Exception {
        // The second restart reads the file as the first left it, so both switches stay false.
        restartWith("fly: true", "fly: false");
        restartWith("join-message: true", "join-message: false");
        // With join-message off, the server's own join line survives; with fly off, /fly gets back
        // only the usage line the server sends for a missing or failing executor.
        assertPrinted(run("join Alice", "op Alice", "Alice /fly"), "to everyone: Alice joined the game", "to Alice: /fly");
        assertFalse(player("Alice").getAllowFlight());
    }

    @Test
    void loadConfigRestoresADeletedKey() throws Exception {
        // Deletes the heal line with its newline, so loadConfig must write it back with its
        // default.
        restartWith("heal: true\n", "");
        plugin.loadConfig();
        assertTrue(Files.readString(config()).contains("heal: true"));
    }

    @Test
    void stopDisablesThePlugin() {
        server.stop();
        // out was not reset after start, so it still holds everything printed since.
        assertTrue(out.toString().contains("miniCore disabled!"));
    }

    @Test
    void healHealsSelfAndOthers() {
        // Trace: Bob's hit leaves Alice at 15 and Alice's hit leaves Bob at 13. Alice heals both.
        // Bob, not an op, is refused, Carl is not online, and the console cannot use /heal.
        String output = run("join Alice", "join Bob", "op Alice", "hit Bob Alice 5", "hit Alice Bob 7", "Alice /heal", "Alice /heal Bob",
                "Bob /heal Alice", "Alice /heal Carl", "/heal");
        assertEquals(20, player("Alice").getHealth());
        assertEquals(20, player("Bob").getHealth());
        assertPrinted(output, "to Alice: You have healed Bob", "to Bob: You don't have the permission to use this command!",
                "to Alice: Can't find this player", "to CONSOLE: Only players can execute this command.");
    }

    @Test
    void flyTogglesForPermittedPlayersOnly() {
        String output = run("join Alice", "join Bob", "op Alice", "Alice /fly", "Bob /fly");
        assertTrue(player("Alice").getAllowFlight());
        assertFalse(player("Bob").getAllowFlight());
        assertPrinted(output, "to Bob: You don't have the permission to use this command!");
        // A second /fly by the same player turns flight off again.
        run("Alice /fly");
        assertFalse(player("Alice").getAllowFlight());
    }

    @Test
    void creativeAndSurvivalByNameAndAlias() {
        // Bob is not an op, so his /creative, an alias of gmc, leaves him in survival.
        run("join Alice", "join Bob", "op Alice", "Alice /gmc", "Bob /creative");
        assertEquals(GameMode.CREATIVE, player("Alice").getGameMode());
        assertEquals(GameMode.SURVIVAL, player("Bob").getGameMode());
        run("Alice /gms");
        assertEquals(GameMode.SURVIVAL, player("Alice").getGameMode());
        // /survival is an alias of gms, so the last call puts Alice back in survival.
        run("Alice /creative", "Alice /survival");
        assertEquals(GameMode.SURVIVAL, player("Alice").getGameMode());
    }

    @Test
    void alertBroadcastsWords() {
        // The console holds every permission, so its /alert broadcasts, while Bob is refused.
        assertPrinted(run("join Bob", "/alert hello all", "/alert", "Bob /alert hi"), "to everyone: [ALERT] hello all",
                "to CONSOLE: Usage: /alert <message>", "to Bob: You don't have the permission to use this command!");
    }

    @Test
    void tagStartArmsTheTaggerAndAHitPassesTheTag() {
        assertPrinted(run("/tag-start", "join Alice", "op Alice", "Alice /tag-start"), "to CONSOLE: Only players can execute this command.",
                "to everyone: The tag game has started!",
                "title to Alice: You are the tagger / Hit someone with the stick to make them the tagger!");
        assertTrue(player("Alice").getInventory().contains(Material.BOW));

        // Alice, holding the tag, hits Bob for 3, which passes the tag and sends Bob's title.
        assertPrinted(run("join Bob", "hit Alice Bob 3", "look Bob"), "to Alice: You aren't the tagger anymore, RUN!!!",
                "title to Bob: You are the tagger / Hit someone with the stick to make them the tagger!");
        assertTrue(player("Bob").toString().contains("effects [SLOW for 100 ticks at 10000, BLINDNESS for 100 ticks at 10000]"));
        // 20 - 3 = 17: passing the tag does not cancel the hit's damage.
        assertEquals(17, player("Bob").getHealth());
        assertTrue(player("Bob").getInventory().contains(Material.STICK));
        assertFalse(player("Alice").getInventory().contains(Material.STICK));
    }

    @Test
    void joinAndLeaveMessages() {
        assertPrinted(run("join Alice", "quit Alice"), "to everyone: [+] Alice joined the server", "to everyone: [-] Alice left the server");
    }

    @Test
    void vanishHidesWithFlightAndRemovesArmour() throws Exception {
        // Quoted, like the switches at start, to require that a string 'true' turns armour removal
        // on.
        restartWith("remove-armor: true", "remove-armor: 'true'");
        run("join Alice", "op Alice");
        // Gives vanish an armour piece to take off.
        player("Alice").getInventory().setArmorContents(new ItemStack[] {new ItemStack(Material.IRON_CHESTPLATE, 1)});
        run("Alice /vanish");
        assertTrue(player("Alice").isInvisible() && player("Alice").getAllowFlight());
        assertNull(player("Alice").getInventory().getArmorContents()[0]);
        run("Alice /vanish");
        assertFalse(player("Alice").isInvisible() || player("Alice").getAllowFlight());
    }

    @Test
    void blocksAreProtectedFromPlayersWithoutPermission() {
        assertPrinted(run("join Alice", "join Bob", "op Alice", "break Bob", "break Alice"),
                "to Bob: You don't have the permission to break blocks!", "Bob could not break the block", "Alice broke the block");
    }

    @Test
    void banGuiClickBansTheHeadsPlayer() {
        // Heads go in join order, so slot 1 holds Bob's head. Clicking it kicks Bob, and his later
        // join is refused with the configured ban reason.
        String output = run("join Alice", "join Bob", "op Alice", "Alice /bangui", "click Alice 1", "join Bob");
        assertPrinted(output, "kick Bob: You are banned from this server", "to Alice: Player banned", "kick Bob: banned: You have been banned from this server");
        // The click is cancelled, so the server never prints a take.
        assertFalse(output.contains("Alice took"));
        assertNull(player("Alice").getOpenInventory());

        // A chest with any other title is not guarded, so the same kind of click takes the head.
        Inventory chest = Bukkit.createInventory(null, 9, "Chest");
        chest.addItem(new ItemStack(Material.PLAYER_HEAD, 1));
        player("Alice").openInventory(chest);
        assertPrinted(run("click Alice 0"), "Alice took 1 PLAYER_HEAD");
    }

    @Test
    void quickBanBansAndKicks() {
        assertPrinted(run("join Alice", "join Bob", "op Alice", "Alice /quickban", "Alice /quickban Carl", "Alice /quickban Bob", "join Bob"),
                "to Alice: Please give a player to ban!", "to Alice: This player isn't online!", "kick Bob: You are banned from this server",
                "kick Bob: banned: You have been banned from this server");
    }

    @Test
    void setLobbyThenLobbyTeleports() {
        // Alice stands at 10.7 65 -3.2, so /setlobby stores 10, 65 and -4. The expected 10.5 and
        // -3.5 show /lobby placing Bob at the centre of that block.
        run("join Alice", "join Bob", "op Alice", "move Alice 10.7 65 -3.2 90 10", "Alice /setlobby", "Bob /lobby");
        assertEquals("world 10.5 65.0 -3.5 yaw 90.0 pitch 10.0", player("Bob").getLocation().toString());
    }

    @Test
    void messageThenReply() {
        String output = run("join Alice", "join Bob", "Bob /reply hi", "Alice /message Bob", "Alice /message Carl hi",
                "Alice /message Bob hi there", "Bob /reply hello back");
        assertPrinted(output, "to Bob: Nobody has messaged you yet!", "to Alice: Usage: /message <player> <message>",
                "to Alice: This player isn't online!", "to Bob: [Alice -> me] hi there", "to Alice: [Bob -> me] hello back");
        // Bob's record still names Alice, but the lookup by name fails once she has quit.
        assertPrinted(run("quit Alice", "Bob /reply still there?"), "to Bob: This player isn't online!");
    }

    @Test
    void helpListsCommandsToEveryPlayer() {
        // Bob is not an op, so /minicore needs no permission that only ops hold.
        assertPrinted(run("join Bob", "Bob /minicore"), "to Bob: minicore - Shows all the commands");
    }
}
