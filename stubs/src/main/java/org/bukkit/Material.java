// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    AIR, DIRT, WATER, WOODEN_SWORD, IRON_SWORD, DIAMOND_SWORD, NETHERITE_SWORD, NETHERITE_AXE, GOLDEN_SWORD
}
