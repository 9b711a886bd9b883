// Stand-in for Bukkit's BanList: bans by player name, kept while the server runs.
package org.bukkit;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BanList {
    public enum Type { NAME }

    private final Map<String, String> reasons = new HashMap<>();

    // Every ban is permanent here: the only caller passes no expiry.
    public void addBan(String target, String reason, Date expires, String source) { reasons.put(target.toLowerCase(), reason); }

    public boolean isBanned(String target) { return reasons.containsKey(target.toLowerCase()); }

    public String getReason(String target) { return reasons.get(target.toLowerCase()); }
}
