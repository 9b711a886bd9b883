// Stand-in for Bukkit's PotionEffectType: the effects the plug-in uses.
package org.bukkit.potion;

public enum PotionEffectType { SLOW, BLINDNESS }
