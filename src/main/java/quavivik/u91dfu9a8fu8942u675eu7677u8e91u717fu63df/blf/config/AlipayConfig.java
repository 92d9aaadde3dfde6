/*
 * Keeps Alipay settings in mutable static fields shared across the whole process.
 */
package quavivik.u91dfu9a8fu8942u675eu7677u8e91u717fu63df.blf.config;

public class AlipayConfig {
    /**
     * Starts false, since static booleans default to false until assigned.
     */
    public static boolean enabled;

    //基本配置
    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB";
    /**
     * Not final, so any code may reassign it at runtime.
     */
    public static String gatewayUrl = "https://mobilegw.alipay.com/mgw.htm";
}
