// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.entity.Entity;

public class Vibration {
    /**
     * Discards its arguments, unlike Bukkit's.
     */
    public Vibration(Location origin, Destination destination, int arrivalTime) {
    }

    public interface Destination {
        class EntityDestination implements Destination {
            public EntityDestination(Entity entity) {
            }
        }
    }
}
