/*
 * Holds the fields of a login request as public fields. Only token and appId have setters, so
 * requestCode, nonce and scope are set directly on the fields.
 */
package app.core.mainAttrIds.pay;

public class LoginRequest {
    public int requestCode;
    public String token;
    public String nonce;
    public String appId;
    public String scope;


    public String getNonce() {
        return nonce;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getToken() {
        return token;
    }
}
