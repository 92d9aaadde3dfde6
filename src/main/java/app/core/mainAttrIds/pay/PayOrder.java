/*
 * Describes a payment order: its id, a numeric pay type, a pay URL and a QR code string. The label
 * shown for a type is derived from payType each time it is asked for.
 */
package app.core.mainAttrIds.pay;

public class PayOrder {
    public String payId;
    /**
     * getTypeLabel never reads this field; the label is computed from payType.
     */
    public String typeLabel;
    public int payType;
    public String payUrl;
    public String qrCode;
    /**
     * Has no accessors and is reached only as a field.
     */
    public String validPeriod;

    public String getPayId() {
        return payId;
    }

    /**
     * Returns a fixed label for codes 0, 1, 2, 3, 99 and 101, and a fallback label for any other
     * code; payType 5, for example, falls through to the else branch.
     */
    public String getTypeLabel() {
        if (payType == 0) {
            return "微信支付";
        } else if (payType == 1) {
            return "支付宝支付";
        } else if (payType == 2) {
            return "微信扫码";
        } else if (payType == 3) {
            return "支付宝扫码";
        } else if (payType == 99) {
            return "客服手动生成";
        } else if (payType == 101) {
            return "验证码";
        } else {
            return "未知";
        }
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayUrl() {
        return payUrl;
    }
}
