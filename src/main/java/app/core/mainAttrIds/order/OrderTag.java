/*
 * Holds a tag's id and name, both with plain getters and setters.
 */
package app.core.mainAttrIds.order;

/**
 * Both fields are public strings and stay null until they are set.
 */
public class OrderTag {
    public String tagId;
    public String tagName;

    public String getTagName() {
        return tagName;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagId() {
        return tagId;
    }
}
