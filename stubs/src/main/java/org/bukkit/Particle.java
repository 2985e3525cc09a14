// Stand-in for the Bukkit API.
package org.bukkit;

public enum Particle {
    DUST_COLOR_TRANSITION, HEART, VIBRATION;

    public static class DustTransition {
        public DustTransition(Color fromColor, Color toColor, float size) {
        }
    }
}
