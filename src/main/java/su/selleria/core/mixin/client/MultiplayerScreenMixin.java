/*
 * Suppresses two steps in class_500's init: writing its lanServerDetector field and calling that
 * detector's start(). Each @Redirect swaps the targeted instruction for an empty method, so the
 * write and the call do not happen.
 */
package su.selleria.core.mixin.client;

import net.minecraft.class_1134;
import net.minecraft.class_500;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_500.class)
public class MultiplayerScreenMixin {

    /**
     * With the PUTFIELD swallowed, the field keeps whatever value it held before init ran.
     */
    @Redirect(
            method = "init",
            at = @At(value = "FIELD", opcode = Opcodes.PUTFIELD, target = "Lnet/minecraft/client/gui/screen/multiplayer/MultiplayerScreen;lanServerDetector:Lnet/minecraft/client/network/LanServerQueryManager$LanServerDetector;")
    )
    public void init_newLan(class_500 multiplayerScreen, class_1134.class_1135 value) {

    }

    @Redirect(
            method = "init",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/network/LanServerQueryManager$LanServerDetector;start()V")
    )
    public void init_startLanSearch(class_1134.class_1135 lanServerDetector) {

    }

}
