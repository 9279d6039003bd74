/*
 * Runs the plug-in end to end: each test builds a server over a temporary folder, feeds it console
 * lines that join, move, hurt or grant nodes to players and type commands, stops it, and checks
 * captured standard output. System.out is swapped for a buffer before each test and restored
 * after. The folder is shared by all runs inside one test, so a later run loads locations saved by
 * an earlier one. Prefixes such as [Alice], [console] and [server] show who received a line or
 * what the server did.
 */
package net.landemex.adminutils.aadminutils;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.bukkit.ChatColor.AQUA;
import static org.bukkit.ChatColor.GREEN;
import static org.bukkit.ChatColor.RED;
import static org.bukkit.ChatColor.WHITE;
import static org.bukkit.ChatColor.YELLOW;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test types lines into the stand-in server's console, as a user does, and reads what it prints. */
class AadminutilsTest {
    /**
     * Alice joins from port 50001 with ping 40 as an operator. Bob has no trailing op word, so he
     * is a plain player with ping 80.
     */
    private static final String ALICE = "join Alice 127.0.0.1:50001 40 op";
    private static final String BOB = "join Bob 127.0.0.1:50002 80";
    /**
     * The refusal shared by the op-only commands. /gm sends a different one without the full stop,
     * which is checked on its own.
     */
    private static final String NO_PERMISSION = RED + "You dont have permission to use this command.";

    @TempDir
    File folder;
    /**
     * Kept so restoreOutput can put the real stream back for later tests in the same JVM.
     */
    private final PrintStream standardOut = System.out;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    @BeforeEach
    void captureOutput() {
        // Autoflush is on, so every println is in the buffer before a test reads it.
        System.setOut(new PrintStream(output, true, UTF_8));
    }

    @AfterEach
    void restoreOutput() {
        System.setOut(standardOut);
    }

    /** Starts the server, takes the lines, stops it, and gives all that this run printed. */
    private String run(String... lines) throws Exception {
        // Cleared so each run returns only its own lines. adminutilsAnswersEachForm later reads
        // the buffer without a reset, so it sees output from two servers.
        output.reset();
        // A new server loads config.yml from the folder again, which is how a location set in an
        // earlier run carries over.
        Server server = new Server(folder);
        for (String line : lines) {
            server.handle(line);
        }
        // Stopping disables the plug-in, whose disabling line is checked as the last line.
        server.stop();
        return output.toString(UTF_8);
    }

    private Path config() {
        return folder.toPath().resolve("plugins/AdminUtils/config.yml");
    }

    @Test
    void startWritesDefaultConfigOnceBindsEveryCommandAndKeepsLocations() throws Exception {
        // With no lines the output is only the enable and disable messages. The bundled config.yml
        // must also be copied byte for byte.
        String out = run();
        assertTrue(out.startsWith(AQUA + "Plugin Adminutils is Enabled."));
        assertTrue(out.endsWith("Disabling Adminutils..." + System.lineSeparator()));
        assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), UTF_8), Files.readString(config()));

        // Every command is typed once. An undeclared name would fall through and print as a
        // [server] line, so none may do that, and none may throw.
        out = run(ALICE, "move Alice 1 2 3", "Alice /setjail", "Alice /adminutils", "Alice /au", "Alice /gm",
                "Alice /info", "Alice /ip", "Alice /ping", "Alice /setspawn", "Alice /spawn", "Alice /jail",
                "Alice /unjail", "Alice /heal");
        for (String name : new String[] {"adminutils", "au", "gm", "info", "ip", "ping", "setspawn", "spawn", "setjail", "jail", "unjail", "heal"}) {
            assertFalse(out.contains("[server] " + name), name);
        }
        assertFalse(out.contains("internal error"));

        // The jail stored at 1/2/3 in the previous run is read back from config.yml, showing that
        // locations survive a restart.
        out = run(ALICE, BOB, "Alice /jail Bob");
        assertTrue(out.contains("[server] Bob teleported to 1.0/2.0/3.0"));
    }

    @Test
    void adminutilsAnswersEachForm() throws Exception {
        // The console runs au with no argument, help, an unknown word and two words, so each form
        // of /adminutils answers once.
        String out = run(ALICE, "move Alice 5 70 5", "Alice /setspawn", "au", "au help", "au what", "au help me");
        assertTrue(out.contains("[console] " + GREEN + "AdminUtils 1.0"));
        assertTrue(out.contains("[console] " + YELLOW + "<Commands>"));
        assertTrue(out.contains("[console] " + GREEN + "/spawn    Teleport to spawn registered by /setspawn"));
        assertTrue(out.contains("[console] " + RED + "Example: /au (help/reload)"));
        assertTrue(out.contains("[console] Your command is wrong"));

        Server server = new Server(folder);
        server.handle(ALICE);
        // Editing x from 5.0 to 9.5 in the file behind the running plug-in, then running au
        // reload, shows /spawn uses the file's new value.
        Files.writeString(config(), Files.readString(config()).replace("x: 5.0", "x: 9.5"));
        server.handle("au reload");
        server.handle("Alice /spawn");
        assertTrue(output.toString(UTF_8).contains("[server] Alice teleported to 9.5/70.0/5.0"));
    }

    @Test
    void gmChecksEachModeAgainstItsOwnNode() throws Exception {
        // Bob holds only the node for mode 2, so /gm 2 works while /gm 1 is refused. /gm 4 and /gm
        // creative each print the example line, giving a count of two, and the console cannot
        // change its own mode.
        String out = run(BOB, "perm Bob adminutils.gamemode.2", "Bob /gm 2", "Bob /gm 1", "Bob /gm 4", "Bob /gm creative", "gm 0");
        assertTrue(out.contains("[server] Bob game mode ADVENTURE"));
        // The \n pins the end of the message, which separates it from NO_PERMISSION with its full
        // stop.
        assertTrue(out.contains("[Bob] " + RED + "You dont have permission to use this command\n"));
        assertEquals(2, out.split("Example: /gm <0-3>").length - 1);
        assertTrue(out.contains(RED + "Only players are allowed to use this command"));
    }

    @Test
    void infoShowsSelfOrNamedPlayerToOperatorsOnly() throws Exception {
        // Bob moves to 10.7/65/-3.2 and loses 4.5 of his 20 health. The lowercase bob checks that
        // the name lookup ignores case.
        String out = run(ALICE, BOB, "move Bob 10.7 65 -3.2", "hurt Bob 4.5", "Alice /info", "Alice /info bob", "Alice /info Carl", "Bob /info Alice", "info Bob", "info");
        assertTrue(out.contains("[Alice] " + GREEN + "Coords: " + WHITE + "0.0 / 64.0 / 0.0"));
        assertTrue(out.contains("Name: " + WHITE + "Bob"));
        // Coordinates are shown as block positions, so 10.7 becomes 10.0 and -3.2 becomes -4.0:
        // they are floored, not cut toward zero.
        assertTrue(out.contains("Coords: " + WHITE + "10.0 / 65.0 / -4.0"));
        // 20 minus the 4.5 taken by hurt.
        assertTrue(out.contains("HP: " + WHITE + "15.5"));
        assertTrue(out.contains("[Alice] Enter correct username"));
        assertTrue(out.contains("[Bob] " + NO_PERMISSION));
        assertTrue(out.contains("[console] " + GREEN + "Name: " + WHITE + "Bob"));
        assertTrue(out.contains(RED + "Only players are allowed to run this command"));
    }

    @Test
    void ipShowsHostAndPortToOperatorsOnly() throws Exception {
        String out = run(ALICE, BOB, "Alice /ip", "Alice /ip Bob", "Alice /ip Carl", "Bob /ip", "ip Bob");
        // The leading slash matches InetSocketAddress's text form for an address that has no host
        // name.
        assertTrue(out.contains("IP: " + WHITE + "/127.0.0.1:50001"));
        assertTrue(out.contains("[console] " + GREEN + "IP: " + WHITE + "/127.0.0.1:50002"));
        assertTrue(out.contains("[Alice] Enter correct username"));
        assertTrue(out.contains("[Bob] " + NO_PERMISSION));
    }

    @Test
    void pingIsOpenToAnyone() throws Exception {
        // Bob is no operator, yet every form answers him. Lowercase alice finds Alice, and the
        // console can ask about a named player.
        String out = run(ALICE, BOB, "Bob /ping", "Bob /ping alice", "Bob /ping Carl", "ping Bob");
        assertTrue(out.contains("[Bob] " + YELLOW + "Bob's Ping is 80"));
        assertTrue(out.contains("[Bob] " + YELLOW + "Alice's Ping is 40"));
        assertTrue(out.contains("[Bob] Enter correct username"));
        assertTrue(out.contains("[console] " + YELLOW + "Bob's Ping is 80"));
    }

    @Test
    void setspawnThenSpawnLandsOnTheStoredSpot() throws Exception {
        // Alice's first /spawn comes before any spawn exists, and Bob's /setspawn is refused. The
        // stored spot is therefore Alice's 5/70/5, and moving her afterwards changes nothing
        // stored.
        String out = run(ALICE, BOB, "Alice /spawn", "Bob /setspawn", "move Alice 5 70 5", "Alice /setspawn", "move Alice 100 64 100");
        assertTrue(out.contains("[Alice] " + RED + "There's no spawn. You need to register spawn to use this command."));
        assertTrue(out.contains("[Bob] " + NO_PERMISSION));

        // A fresh run with only Bob shows that the spawn came from the file and that /spawn needs
        // no op.
        out = run(BOB, "Bob /spawn");
        assertTrue(out.contains("[server] Bob teleported to 5.0/70.0/5.0"));
    }

    @Test
    void setjailThenJailSendsThePlayerThere() throws Exception {
        // The first /jail comes before /setjail and fails, the bare /jail lacks a target and Carl
        // is not online. Only the fourth attempt jails Bob, and the console then jails him again.
        String out = run(ALICE, BOB, "Alice /jail Bob", "move Alice 10.7 65 -3.2", "Alice /setjail", "Alice /jail", "Alice /jail Carl", "Alice /jail Bob", "Bob /jail Alice", "jail Bob");
        assertTrue(out.contains("[Alice] " + RED + "There's no jail. You need to register jail to use this command."));
        assertTrue(out.contains("[Alice] You need to enter player"));
        assertTrue(out.contains("[Alice] Enter correct username"));
        // The jail keeps the exact 10.7/65.0/-3.2, unlike /info's floored coordinates, and the
        // teleport, game mode and respawn point change in this order.
        assertTrue(out.contains("[server] Bob teleported to 10.7/65.0/-3.2\n[server] Bob game mode ADVENTURE\n[server] Bob respawn point 10.7/65.0/-3.2\n"));
        // These go through the server's command dispatch, so they print as [server] lines.
        assertTrue(out.contains("[server] lp user Bob parent set jailed\n"
                + "[server] effect give Bob minecraft:regeneration 10000 255 true\n"
                + "[server] effect give Bob minecraft:resistance 10000 255 true\n"));
        assertTrue(out.contains("[console] " + GREEN + "Successfully sent BobJail"));
        assertTrue(out.contains("[Bob] " + NO_PERMISSION));
    }

    @Test
    void unjailReleasesToSpawn() throws Exception {
        // /unjail needs a spawn, not a jail, so the first attempt fails before /setspawn.
        String out = run(ALICE, BOB, "Alice /unjail Bob", "move Alice 5 70 5", "Alice /setspawn", "Alice /unjail Bob", "Bob /unjail Bob", "unjail Bob");
        assertTrue(out.contains("[Alice] " + RED + "There's no spawn. You need to register spawn to use this command."));
        // Release order: teleport to spawn, group back to default, survival mode, then clearing
        // effects.
        assertTrue(out.contains("[server] Bob teleported to 5.0/70.0/5.0\n[server] lp user Bob parent set default\n"
                + "[server] Bob game mode SURVIVAL\n[server] effect clear Bob\n"));
        assertTrue(out.contains("[console] " + GREEN + "Successfully unjailed Boband teleported to spawn!"));
        assertTrue(out.contains("[Bob] " + NO_PERMISSION));
    }

    @Test
    void healRestoresFullHealthForOperatorsOnly() throws Exception {
        // Alice falls to 13 and Bob to 8 before healing. Bob is hurt once more so that the
        // console's heal has something to restore.
        String out = run(ALICE, BOB, "hurt Alice 7", "hurt Bob 12", "Alice /heal", "Alice /heal Bob", "Bob /heal Alice", "Alice /heal Carl", "Alice /heal Bob now", "hurt Bob 1", "heal Bob");
        // Each heal prints the health change just before the green confirmation to whoever healed.
        assertTrue(out.contains("[server] Alice health 20.0\n[Alice] " + GREEN));
        assertTrue(out.contains("[server] Bob health 20.0\n[Alice] " + GREEN));
        assertTrue(out.contains("[server] Bob health 20.0\n[console] " + GREEN));
        assertTrue(out.contains("[Bob] " + NO_PERMISSION));
        assertTrue(out.contains("[Alice] Enter correct username"));
        assertTrue(out.contains("[Alice] " + RED + "Your command is wrong"));
    }
}
