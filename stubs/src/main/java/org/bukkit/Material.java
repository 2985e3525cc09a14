// Stand-in for the Bukkit API that a Minecraft server supplies.
package org.bukkit;

public enum Material {
    AIR, DIRT, WOODEN_SWORD, IRON_SWORD, DIAMOND_SWORD, NETHERITE_SWORD, NETHERITE_AXE, GOLDEN_SWORD
}
