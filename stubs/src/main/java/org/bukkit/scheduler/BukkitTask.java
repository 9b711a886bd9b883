// Stand-in for Bukkit's BukkitTask: nobody here uses the handle.
package org.bukkit.scheduler;

public interface BukkitTask {}
