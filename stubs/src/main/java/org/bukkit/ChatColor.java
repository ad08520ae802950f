// Stand-in for Spigot's ChatColor: each colour concatenates as its colour code.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), DARK_RED('4'), GOLD('6'), GREEN('a'), RED('c'), YELLOW('e'), BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
