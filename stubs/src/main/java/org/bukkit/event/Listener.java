// Stand-in for the Bukkit API that a Minecraft server supplies.
package org.bukkit.event;

public interface Listener {
}
