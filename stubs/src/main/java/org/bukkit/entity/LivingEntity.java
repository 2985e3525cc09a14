// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
    private final List<PotionEffect> potionEffects = new ArrayList<>();
    private double health = 20;

    public LivingEntity(String name, Location location) {
        super(name, location);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // No range check; Bukkit throws outside zero to the max health.
        this.health = health;
    }

    public List<PotionEffect> getActivePotionEffects() {
        return potionEffects;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        return potionEffects.add(effect);
    }

    @Override
    public String toString() {
        return super.toString() + ", health " + health + ", potion effects " + potionEffects;
    }
}
