// Stand-in for Minecraft's client options: the camera type, and the injectors woven in.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Options {
    /**
     * Minecraft's Options has no such list; Mixin weaves the injectors into its bytecode.
     */
    public static final List<BiConsumer<CameraType, CallbackInfo>> SET_CAMERA_TYPE_HEAD = new ArrayList<>();
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType getCameraType() {
        return cameraType;
    }

    public void setCameraType(CameraType type) {
        for (var injector : SET_CAMERA_TYPE_HEAD) {
            CallbackInfo ci = new CallbackInfo("setCameraType", true);
            injector.accept(type, ci);
            if (ci.isCancelled()) {
                return;
            }
        }
        cameraType = type;
    }
}
