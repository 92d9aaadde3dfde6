/*
 * Carries session options for an order: a token, a session id and a login flag, each with a
 * working getter and setter. Many more setters have empty bodies and discard whatever is passed to
 * them.
 */
package app.core.mainAttrIds.order;

public class OrderOptions {
    public String token;
    public String sessionId;
    /**
     * Has no accessors and is reached only as a field.
     */
    public String unusedFlag;
    /**
     * A new instance counts as logged out until setLoggedIn(true) is called.
     */
    public boolean loggedIn = false;

    /**
     * This setter and every other setUnusedOption setter discard their argument.
     */
    public void setUnusedOption1(String unusedOption1) {
    }

    public String getToken() {
        return token;
    }

    public void setUnusedOption2(String unusedOption2) {
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUnusedOption3(String unusedOption3) {
    }

    public void setUnusedOption4(String unusedOption4) {
    }

    public void setUnusedOption5(String unusedOption5) {
    }

    public void setUnusedOption6(String unusedOption6) {
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnusedOption7(String unusedOption7) {
    }

    public void setUnusedOption8(String unusedOption8) {
    }

    public void setUnusedOption9(String unusedOption9) {
    }

    public void setUnusedOption10(String unusedOption10) {
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setUnusedOption11(String unusedOption11) {
    }

    public void setUnusedOption12(String unusedOption12) {
    }

    /**
     * Also has an empty body, and no field matches it.
     */
    public void setPmPng(String pmPng) {
    }

    public String getSessionId() {
        return sessionId;
    }
}
