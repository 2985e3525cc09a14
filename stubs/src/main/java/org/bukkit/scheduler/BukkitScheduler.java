// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
    private long currentTick;

    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        // Returns no task id, unlike Bukkit, which returns one for cancelling.
        tasks.computeIfAbsent(currentTick + delay, tick -> new ArrayList<>()).add(task);
    }

    // One tick passes; the tasks now due run.
    public void tick() {
        currentTick++;
        while (!tasks.isEmpty() && tasks.firstKey() <= currentTick) {
            tasks.pollFirstEntry().getValue().forEach(Runnable::run);
        }
    }
}
