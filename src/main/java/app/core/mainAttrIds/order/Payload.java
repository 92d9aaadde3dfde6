/*
 * Holds a title and a content string, each with a plain getter and setter. The three setUnused
 * setters discard their argument.
 */
package app.core.mainAttrIds.order;

public class Payload {
    public String title;
    public String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Has an empty body and no matching field.
     */
    public void setUnusedA(String unusedA) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnusedB(String unusedB) {
    }

    public void setUnusedC(String unusedC) {
    }

    public String getTitle() {
        return title;
    }
}
