/*
 * Replaces method_24287 of class_310 so it builds its string from "Minecraft ",
 * class_155.method_16673().method_48019(), a fixed label and the name from the shadowed
 * field_1726.
 */
package su.selleria.core.mixin.client;

import net.minecraft.class_155;
import net.minecraft.class_310;
import net.minecraft.class_320;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_310.class)
public class MinecraftClientMixin {

    @Final
    @Shadow
    private class_320 field_1726;

    @Overwrite
    private String method_24287() {
        return "Minecraft " + class_155.method_16673().method_48019() + " | Frostline.example - Vanilla | " + this.field_1726.method_1677().getName();
    }

}
