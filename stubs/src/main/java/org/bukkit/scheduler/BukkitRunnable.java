/*
 * Stand-in for Bukkit's BukkitRunnable (not served), which here is its own task: the stand-in server runs it when
 * ticks advance, async ones too, in order.
 */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable, BukkitTask {
    /** The tick at which it runs next, and the ticks between runs. */
    public long nextRun;
    public long period;
    private Plugin owner;
    private boolean cancelled;

    public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        this.owner = plugin;
        this.nextRun = Bukkit.getServer().currentTick + Math.max(0, delay);
        this.period = Math.max(1, period);
        Bukkit.getServer().tasks.add(this);
        return this;
    }

    public synchronized BukkitTask runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
        return runTaskTimer(plugin, delay, period);
    }

    @Override
    public Plugin getOwner() {
        return owner;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized void cancel() {
        cancelled = true;
    }
}
