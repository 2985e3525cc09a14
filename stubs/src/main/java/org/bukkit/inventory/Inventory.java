// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class Inventory {
    /**
     * Always 36 slots here, while Bukkit inventory sizes vary.
     */
    private final ItemStack[] items = new ItemStack[36];
    private int heldItemSlot;

    // Puts the item into the first empty slot; a full inventory drops it.
    public void addItem(ItemStack item) {
        // Bukkit returns the leftover items instead of dropping them.
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] == null) {
                items[slot] = item;
                return;
            }
        }
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int heldItemSlot) {
        this.heldItemSlot = heldItemSlot;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                text.append("\n  slot ").append(slot).append(": ").append(items[slot]);
            }
        }
        return text.toString();
    }
}
