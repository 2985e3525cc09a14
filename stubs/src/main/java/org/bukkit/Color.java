// Stand-in for the Bukkit API.
package org.bukkit;

public enum Color {
    RED, AQUA, BLUE, SILVER, PURPLE, FUCHSIA, YELLOW, BLACK, GREEN, GRAY
}
