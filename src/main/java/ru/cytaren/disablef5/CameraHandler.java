package ru.cytaren.disablef5;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Runs only on the client and on the game bus; it is the per-tick backstop that forces first
 * person if the camera type was changed past the Options.setCameraType mixin.
 */
@EventBusSubscriber(modid = DisableF5.MODID, bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class CameraHandler {

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // No player means no world is joined and the synced rules do not apply yet, so nothing is
        // enforced.
        if (mc.player == null || mc.options == null) {
            return;
        }

        // Если запрет не включен, выходим
        if (!ClientRules.disableThirdPerson) {
            return;
        }

        // Игрок без прав оператора (уровень ниже 2)
        boolean isNotOp = !mc.player.hasPermissions(2);

        // Правила:
        // 1. Игроки без прав OP - F5 запрещен
        // 2. OP при restrictOps=false - F5 доступен
        // 3. OP при restrictOps=true - F5 запрещен
        if (!isNotOp && !ClientRules.restrictOps) {
            return;
        }

        // Принудительно возвращаем в first person, если игрок попытался использовать 3-е лицо
        if (mc.options.getCameraType() != CameraType.FIRST_PERSON) {
            // Setting FIRST_PERSON is never cancelled by OptionsMixin, so this call always goes
            // through.
            mc.options.setCameraType(CameraType.FIRST_PERSON);
        }
    }
}
