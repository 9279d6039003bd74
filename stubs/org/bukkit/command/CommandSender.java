// Stand-in for the Bukkit API (not served by any registry reached here): a player or the console.
package org.bukkit.command;

/**
 * Only these two methods here, whereas Bukkit's CommandSender also gives getName and permission
 * checks.
 */
public interface CommandSender {
    void sendMessage(String message);

    boolean isOp();
}
