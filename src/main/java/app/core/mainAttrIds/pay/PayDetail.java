/*
 * Holds display text for a payment: title, subtitle, amount, note and memo. The amount is kept as
 * a string.
 */
package app.core.mainAttrIds.pay;

public class PayDetail {
    public String title;
    public String note;
    public String amount;
    public String memo;
    public String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * note and memo have getters but no setters, so only field assignment fills them.
     */
    public String getNote() {
        return note;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public String getMemo() {
        return memo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the amount text as given, with no parsing.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }
}
