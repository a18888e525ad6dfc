package net.minecraft;

// Stand-in for Minecraft's literal text content.
public record class_2585(String string) implements class_7417 {
}
