// Stand-in for the Bukkit API that a Minecraft server supplies.
package org.bukkit.potion;

public enum PotionEffectType {
    SLOW, POISON, BLINDNESS
}
