/*
 * Holds one order's details as plain public fields: shop, customer, receiver, address, status,
 * order number, timestamps, a list of goods and a list of items. Two nested types describe the
 * list elements: OrderGoods for the goods and OrderItem for the items. Accessors only read or
 * write fields, and callers may also use the public fields directly. Some setters discard their
 * argument, so a value passed through them is lost. Other fields have no setter at all and can
 * only be filled by assigning the field.
 */
package app.core.mainAttrIds.order;

import java.util.List;

public class OrderDetail {
    /**
     * Every setter stores the list reference it is given, so later changes to that list show
     * through this object.
     */
    public List<OrderGoods> goods;
    public String address;
    public String shopName;
    public String status;
    public String orderNo;
    public String customerName;
    /**
     * Despite its name, this list holds OrderItem entries, not OrderGoods.
     */
    public List<OrderItem> images;
    public String createTime;
    /**
     * Times are kept as strings, so no format is checked on set or get.
     */
    public String payTime;
    public String receiver;

    /**
     * Has an empty body, so placeholderA keeps whatever value it had before.
     */
    public void setPlaceholderA(String placeholderA) {
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Also discards its argument, so placeholderB is left unchanged.
     */
    public void setPlaceholderB(String placeholderB) {
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    /**
     * Has an empty body and no matching field.
     */
    public void setPlaceholderE(String placeholderE) {
    }

    public List<OrderGoods> getGoods() {
        return goods;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setGoods(List<OrderGoods> goods) {
        this.goods = goods;
    }

    public String getAddress() {
        return address;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Stores the reference as given; a null argument makes getImages return null.
     */
    public void setImages(List<OrderItem> images) {
        this.images = images;
    }

    public List<OrderItem> getImages() {
        return images;
    }

    public String getPayTime() {
        return payTime;
    }

    /**
     * placeholderA through placeholderD, secondTag and messageId have no getters, so they can only
     * be read through field access.
     */
    public String placeholderA;
    public String placeholderB;
    public String placeholderC;
    public String placeholderD;
    public String secondTag;
    public String messageId;

    /**
     * messageId has a setter but no getter.
     */
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Describes one goods entry; goodsTag has no accessors and is reached only as a field.
     */
    public static class OrderGoods {
        public String goodsName;
        public String goodsImage;
        public String goodsId;
        public String goodsTag;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsId() {
            return goodsId;
        }
    }

    /**
     * Describes one item, with its price as a string and its quantity as a nullable Integer.
     */
    public static class OrderItem {
        public String itemName;
        public String itemId;
        public String spec;
        public String itemCode;
        public String itemImage;
        /**
         * Price is stored as text, so callers must parse it before doing arithmetic.
         */
        public String price;
        /**
         * Being an Integer, quantity stays null until it is set, and unboxing a null value throws.
         */
        public Integer quantity;
        /**
         * Starts as false, but setSelected(null) makes getSelected return null.
         */
        public Boolean selected = false;
        public String reserved1;
        public String reserved2;
        /** The audio's server path. */
        public String extraNoteA;
        /** The options' explanations. */
        public String extraNoteB;

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }

        public String getItemName() {
            return itemName;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getSpec() {
            return spec;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Both reserved setters discard their argument, so reserved1 and reserved2 change only by
         * direct field assignment.
         */
        public void setReserved1(String reserved1) {
        }

        public void setReserved2(String reserved2) {
        }

        public Boolean getSelected() {
            return selected;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public String getItemId() {
            return itemId;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        public void setItemImage(String itemImage) {
            this.itemImage = itemImage;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemImage() {
            return itemImage;
        }
    }
}
