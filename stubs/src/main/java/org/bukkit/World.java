// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final Map<String, Block> blocks = new HashMap<>();

    public Block getBlockAt(Location location) {
        String place = Math.floor(location.getX()) + " " + Math.floor(location.getY()) + " " + Math.floor(location.getZ());
        return blocks.computeIfAbsent(place, Block::new);
    }

    public void strikeLightningEffect(Location location) {
        // Only prints; Bukkit shows a lightning flash that does no damage.
        System.out.println("lightning strikes at " + location);
    }

    public void spawnParticle(Particle particle, Location location, int count, Object data) {
        System.out.println(count + " " + particle + " particles at " + location);
    }
}
