/*
 * Drives the plug-in end to end through StandIn: each test starts a fresh host on the compiled
 * classes folder, feeds it console lines, and checks the printed text, op flags and the OpPlayer
 * table. Console and player output share one buffer, so run clears it first and returns only what
 * its own lines printed. Players are found through Bukkit's static server, which StandIn.start
 * replaces for every test. Expected text is built from the Prefixes values, so it follows any
 * change to them.
 */
package me.lordania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import me.lordania.manager.OpPlayer;
import me.lordania.manager.OpType;
import me.lordania.prefixes.Prefixes;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandIn;

/**
 * OpControlTest - Jobs
 * Runs console lines through the stand-in server on the plug-in's classes and plugin.yml
 *
 */
class OpControlTest {

    /**
     * Read once when the class loads; every expected message begins with one of these prefixes.
     */
    private static final String ADD = Prefixes.OPADD.getPrefix();
    private static final String REMOVE = Prefixes.OPREMOVE.getPrefix();
    private static final String ERROR = Prefixes.ERROR.getPrefix();
    private static final String DEBUG = Prefixes.DEBUG.getPrefix();

    /**
     * Player messages land here too as "[NAME] message", so a console reply and the player's own
     * reply appear as consecutive lines.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandIn server;

    @BeforeEach
    void start() throws Exception {
        // Enabling the plug-in already prints into out, which enable() reads before any run call
        // resets it.
        server = StandIn.start(Path.of("target/classes"), new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    /** Runs the lines and returns what they printed. */
    private String run(String... lines) {
        // Reset first so earlier output, such as the enable message, is left out.
        out.reset();
        for (String line : lines) {
            server.line(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static Player player(String name) {
        // Server.getPlayer returns null for a player who has quit, even though the server still
        // remembers them.
        return Bukkit.getServer().getPlayer(name);
    }

    @Test
    void enable() {
        // Read straight from the buffer, because run would reset it and lose the enable message.
        assertEquals(DEBUG + "Hash is in memory. Will be cleared on exit.\n", out.toString(StandardCharsets.UTF_8));
        // A reload keeps the players who are online.
        run("join Bob", "reload");
        assertEquals(OpType.ALLOWED, OpPlayer.getType(player("Bob")));
    }

    @Test
    void joinStoresAllowed() {
        assertTrue(run("join Bob").contains(ADD + "Added to Op Hash (@Join): Bob"));
        assertEquals(OpType.ALLOWED, OpPlayer.getType(player("Bob")));
    }

    @Test
    void quitRemovesEntry() {
        run("join Bob");
        // Taken before the quit, since player("Bob") returns null afterwards.
        Player bob = player("Bob");
        assertTrue(run("quit Bob").contains(REMOVE + "Removed from Op Hash (@Leave): Bob"));
        assertNull(OpPlayer.getType(bob));
    }

    @Test
    void opToggles() {
        run("join Alice", "join Bob");
        String on = run("op Bob");
        // ADD marks turning op on and REMOVE turning it off; the console reply comes first, then
        // Bob's copy.
        assertTrue(on.contains(ADD + "Op has been toggled for Bob\n[Bob] " + ADD + "Op has been toggled."));
        assertTrue(player("Bob").isOp());
        // Bob, now op, sends the command himself instead of the console.
        run("as Bob op Alice");
        assertTrue(player("Alice").isOp());
        assertTrue(run("op Bob").contains(REMOVE + "Op has been toggled for Bob\n[Bob] " + REMOVE + "Op has been toggled."));
        assertFalse(player("Bob").isOp());
    }

    @Test
    void managerAddDeopsAndLists() {
        run("join Bob", "op Bob");
        String s = run("op manager add Bob");
        assertTrue(s.contains(REMOVE + "Op has been toggled for Bob"));
        assertTrue(s.contains(REMOVE + "Bob has been listed.\n[Bob] " + REMOVE + "You have been listed."));
        assertFalse(player("Bob").isOp());
        assertEquals(OpType.LISTED, OpPlayer.getType(player("Bob")));
    }

    @Test
    void managerDelUnlists() {
        run("join Bob", "op manager add Bob");
        String s = run("op manager del Bob");
        assertTrue(s.contains(ADD + "Bob has been removed from the list.\n[Bob] " + ADD + "You have been removed from the list."));
        assertEquals(OpType.ALLOWED, OpPlayer.getType(player("Bob")));
    }

    @Test
    void managerCheck() {
        run("join Bob", "op manager add Bob");
        // A lower-case name still finds Bob because getPlayer ignores case; the reply shows his
        // display name.
        assertTrue(run("op manager check bob").contains(DEBUG + "Status of Bob: LISTED"));
    }

    @Test
    void deopIsDisabled() {
        assertTrue(run("deop Bob").contains(DEBUG + "This command is disabled."));
    }

    @Test
    void notOpChangesNothing() {
        run("join Bob", "join Carol");
        // Carol is not op, so none of the three lines prints anything, not even a usage or
        // disabled reply.
        assertEquals("", run("as Carol op Bob", "as Carol op manager add Bob", "as Carol deop"));
        assertFalse(player("Bob").isOp());
        assertEquals(OpType.ALLOWED, OpPlayer.getType(player("Bob")));
    }

    @Test
    void stopClearsTable() {
        run("join Bob");
        // Drops the join output so only what stopping prints is checked.
        out.reset();
        server.stop();
        assertTrue(out.toString(StandardCharsets.UTF_8).contains(DEBUG + "All threads awakened, Clearing Hash."));
        assertTrue(OpPlayer.getTable().isEmpty());
    }

    @Test
    void usageReplies() {
        String s = run("op", "op manager", "op manager add", "op manager foo");
        // Replies come in the order of the four lines: bare op, manager with no action, add with
        // no player, then an unknown action.
        assertEquals(ERROR + "/op <<player>|manager> <...>\n"
                + ERROR + "/op manager <add|del|check> <player>\n"
                + ERROR + "/op manager add <player>\n"
                + ERROR + "/op manager <add|del|check> <player>\n", s);
    }

    @Test
    void unknownPlayer() {
        // Bob is now known to the server but offline, so every lookup of him gives null.
        run("join Bob", "quit Bob");
        String s = run("op Bob", "op manager add Zed", "op manager del Zed", "op manager check Zed");
        assertTrue(s.startsWith(ERROR + "Player is null: Bob\n"));
        // Splitting with limit -1 keeps trailing pieces, so pieces minus one counts the
        // occurrences: one for each of the three Zed lines.
        assertEquals(3, s.split("Player is null: Zed", -1).length - 1);
    }

    @Test
    void listedPlayerRefused() {
        run("join Bob", "op manager add Bob");
        assertTrue(run("op Bob").contains(ERROR + "Player is present on list: Bob"));
        assertTrue(run("op manager add Bob").contains(ERROR + "That player is already listed."));
        assertFalse(player("Bob").isOp());
    }

    @Test
    void allowedPlayerRefusedByDel() {
        run("join Bob");
        assertTrue(run("op manager del Bob").contains(ERROR + "That player is already allowed."));
    }

}
