package ru.cytaren.disablef5.mixin;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.cytaren.disablef5.ClientRules;

@Mixin(Options.class)
public abstract class OptionsMixin {

    @Shadow
    public abstract CameraType getCameraType();

    /**
     * Cancels at the start of setCameraType so a blocked switch never changes the stored camera
     * type.
     */
    @Inject(method = "setCameraType", at = @At("HEAD"), cancellable = true)
    private void onSetCameraType(CameraType type, CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();

        // Если нет игрока, разрешаем
        if (mc.player == null) {
            return;
        }

        // Если запрет не включен, разрешаем
        if (!ClientRules.disableThirdPerson) {
            return;
        }

        // Если игрок - OP и restrictOps=false, разрешаем F5
        boolean isOp = mc.player.hasPermissions(2);
        if (isOp && !ClientRules.restrictOps) {
            // OP имеет доступ к F5
            return;
        }

        // Блокируем переключение на третье лицо
        if (type != CameraType.FIRST_PERSON) {
            // Only non-first-person targets are cancelled, so switching back to first person
            // always works.
            ci.cancel();
        }
    }
}
