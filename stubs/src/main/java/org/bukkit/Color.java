// Stand-in for the Bukkit API that a Minecraft server supplies.
package org.bukkit;

public enum Color {
    RED, AQUA, BLUE, SILVER, PURPLE, FUCHSIA, YELLOW, BLACK, GREEN, GRAY
}
