// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    private final String place;
    /**
     * Always starts as AIR, unlike real world terrain.
     */
    private Material type = Material.AIR;

    public Block(String place) {
        this.place = place;
    }

    public Material getType() {
        return type;
    }

    public BlockState getState() {
        return new BlockState(this, type);
    }

    public void setType(Material type) {
        this.type = type;
        System.out.println("block at " + place + " is now " + type);
    }
}
