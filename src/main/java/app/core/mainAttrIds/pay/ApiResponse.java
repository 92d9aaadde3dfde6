/*
 * Holds a server reply's message, numeric code and token as public fields, each also readable
 * through a plain getter.
 */
package app.core.mainAttrIds.pay;

public class ApiResponse {
    public String getMessage() {
        return message;
    }

    public Integer getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public String message;
    public Integer code;
    public String token;
}
