// Stand-in for the Bukkit API (not served by any registry reached here): the colours the plug-in uses,
// each giving the same colour code as the served net.md_5.bungee.api.ChatColor.
package org.bukkit;

public enum ChatColor {
    /**
     * Only these six here, whereas Bukkit's ChatColor has every colour and format code.
     */
    AQUA, GOLD, GREEN, RED, WHITE, YELLOW;

    @Override
    public String toString() {
        return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
    }
}
