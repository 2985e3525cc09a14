// Stand-in for the Bukkit API.
package org.bukkit;

public enum EntityEffect {
    TELEPORT_ENDER, SHIELD_BREAK, VILLAGER_SPLASH, ARMOR_STAND_HIT, ENTITY_POOF, GUARDIAN_TARGET, SHIELD_BLOCK
}
