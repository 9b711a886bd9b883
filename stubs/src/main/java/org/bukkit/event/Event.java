// Stand-in for Bukkit's Event; it holds the cancelled flag that Cancellable events carry.
package org.bukkit.event;

public class Event {
    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
