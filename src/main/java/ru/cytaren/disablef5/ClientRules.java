package ru.cytaren.disablef5;

// Храним текущие правила на клиенте (значения по умолчанию — ограничения F5 выключены)
public class ClientRules {
    /**
     * Written only from the sync payload handler on the client thread and read by CameraHandler
     * and OptionsMixin; both stay false until the first payload arrives.
     */
    public static boolean disableThirdPerson = false;
    public static boolean restrictOps = false;
}
