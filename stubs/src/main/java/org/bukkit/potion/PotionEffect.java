// Stand-in for the Bukkit API that a Minecraft server supplies.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier) {
}
