/*
 * Formatted label constants; the class_442 handler leaves buttons with exactly these labels in
 * place.
 */
package su.selleria.core;

public class Refs {

    public static final String COPYRIGHT = "§aСоздано §6 Mojang AB.";
    public static final String BRANDING = "§6Frostline.example §a Vanilla §6|§b 1.20.1";

}
