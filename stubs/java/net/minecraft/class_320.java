package net.minecraft;

import com.mojang.authlib.GameProfile;

// Stand-in for Minecraft's session.
public class class_320 {

    private final String username;

    public class_320(String username) {
        this.username = username;
    }

    /**
     * Minecraft's profile also carries a UUID.
     */
    public GameProfile method_1677() {
        return new GameProfile(username);
    }

}
