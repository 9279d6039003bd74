// Stand-in for the Bukkit API (not served by any registry reached here): hands each call on to the
// running stand-in Server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * Exact match ignoring case here, whereas Bukkit's getPlayer also matches the start of an
     * online player's name.
     */
    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }

    public static void dispatchCommand(CommandSender sender, String commandLine) {
        server.dispatch(sender, commandLine);
    }
}
