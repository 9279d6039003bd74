// Stand-in for the Bukkit API (not served by any registry reached here): a command declared in
// plugin.yml and the executor bound to it.
package org.bukkit.command;

/**
 * The executor sits on Command here, whereas in Bukkit setExecutor belongs to PluginCommand.
 */
public class Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }
}
