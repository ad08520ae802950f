// Stand-in for Spigot's AttributeInstance: a base value that starts at the default value.
package org.bukkit.attribute;

public class AttributeInstance {
    private final double defaultValue;
    private double baseValue;

    public AttributeInstance(double defaultValue) {
        this.defaultValue = baseValue = defaultValue;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(double value) {
        baseValue = value;
    }
}
