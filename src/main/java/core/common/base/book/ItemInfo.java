/*
 * Holds descriptive metadata about a book. It exposes getters only, so values are written straight
 * into the public fields.
 */
package core.common.base.book;

public class ItemInfo {
    public String title; // 标题
    /**
     * Primitive int, so it defaults to 0 when the page count is unknown.
     */
    public int pageCount; // 图书页数
    public String summary; // 简介
    public String publisher; // 出版商
    public String date; // 日期
    public String subtitle; // 副标题
    public String author; // 作者

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getDate() {
        return date;
    }

    public String getAuthor() {
        return author;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getSubtitle() {
        return subtitle;
    }

}
