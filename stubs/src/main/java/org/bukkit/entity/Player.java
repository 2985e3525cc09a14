// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity implements CommandSender {
    private final Inventory inventory = new Inventory();
    private final List<String> receivedMessages = new ArrayList<>();
    private boolean playedBefore;
    private boolean op;

    public Player(String name, Location location) {
        super(name, location);
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public void setPlayedBefore(boolean playedBefore) {
        this.playedBefore = playedBefore;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public Inventory getInventory() {
        return inventory;
    }

    // AIR when the held slot is empty.
    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public List<String> getReceivedMessages() {
        return receivedMessages;
    }

    @Override
    public void sendMessage(String message) {
        // Stores and prints the message, where Bukkit sends it to the player's client.
        receivedMessages.add(message);
        System.out.println("[to " + getName() + "] " + ChatColor.stripColor(message));
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        spawnParticle(particle, location, count, null);
    }

    public void spawnParticle(Particle particle, Location location, int count, Object data) {
        // Only prints, where Bukkit sends the particles to this player alone.
        System.out.println(count + " " + particle + " particles at " + location + ", shown to " + getName());
    }

    @Override
    public String toString() {
        return super.toString() + ", op " + op + ", held slot " + inventory.getHeldItemSlot() + inventory;
    }
}
