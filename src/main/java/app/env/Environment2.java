/*
 * Holds one process-wide environment setting, online by default; both pre-sandbox and sandbox
 * count as test environments.
 */
package app.env;

public class Environment2 {

    public enum EnvType {
        ONLINE,
        PRE_SANDBOX,
        SANDBOX
    }

    /**
     * Public and mutable, so any code may switch the environment.
     */
    public static EnvType current = EnvType.ONLINE;

    public static boolean isSandbox() {
        return current == EnvType.SANDBOX;
    }

    public static boolean isTestEnv() {
        return isPreSandbox() || isSandbox();
    }

    public static boolean isPreSandbox() {
        return current == EnvType.PRE_SANDBOX;
    }
}
