// Stand-in for the Bukkit API (not served by any registry reached here).
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
