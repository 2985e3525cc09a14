// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Material;

// A block's type at getState; update puts it back.
public record BlockState(Block block, Material type) {
    public boolean update(boolean force) {
        block.setType(type);
        return true;
    }
}
