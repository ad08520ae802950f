// Stand-in for Spigot's EventHandler: marks a listener's method that the plugin manager calls.
package org.bukkit.event;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
}
