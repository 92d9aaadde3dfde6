/*
 * Holds the WeChat account identifiers and the access and refresh tokens returned for a logged-in
 * user. It has a matching getter and setter for each field and no other logic. Because the fields
 * are public, callers may also assign them directly, bypassing the setters.
 */
package app.core.mainAttrIds.pay;

public class WechatUserInfo {
    public String nickname;
    public String openId;
    public String unionId;
    public String accessToken;
    public String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }
}
