/*
 * Two public static strings, both empty until some caller assigns them.
 */
package app.reader.mainAttrIds;

public class StringHolder {
    public static String wechatAppId = "";
    public static String defaultText = "";
}
