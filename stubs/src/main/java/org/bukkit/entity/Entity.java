// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private final String name;
    private Location location;
    private int fireTicks;
    private int freezeTicks;
    private boolean glowing;
    private boolean invulnerable;

    public Entity(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    // A copy: changing it does not move the entity.
    public Location getLocation() {
        return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
    }

    public void teleport(Location location) {
        // Keeps the given object, so changing it later moves the entity; Bukkit copies the
        // position in.
        this.location = location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public void setFireTicks(int fireTicks) {
        this.fireTicks = fireTicks;
    }

    public int getFreezeTicks() {
        return freezeTicks;
    }

    public void setFreezeTicks(int freezeTicks) {
        this.freezeTicks = freezeTicks;
    }

    public boolean isGlowing() {
        return glowing;
    }

    public void setGlowing(boolean glowing) {
        this.glowing = glowing;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public void playEffect(EntityEffect effect) {
        // Only prints, where Bukkit shows the effect to players.
        System.out.println(name + " shows " + effect);
    }

    @Override
    public String toString() {
        return name + " at " + location + ", fire ticks " + fireTicks + ", freeze ticks " + freezeTicks
                + ", glowing " + glowing + ", invulnerable " + invulnerable;
    }
}
