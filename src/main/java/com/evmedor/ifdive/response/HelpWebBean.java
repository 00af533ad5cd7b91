/*
 * Mutable holder for an item id plus title and description text under the suffixes en, jp and zh;
 * all seven fields start null.
 */
package com.evmedor.ifdive.response;

public class HelpWebBean {

    private String item_id;
    private String title_en;
    private String desc_en;
    private String title_jp;
    private String desc_jp;
    private String title_zh;
    private String desc_zh;

    /**
     * Accessors store and return values as given, with no checks or defaults, so unset entries
     * read back as null.
     */
    public String getDesc_en() {
        return desc_en;
    }

    public void setDesc_en(String desc_en) {
        this.desc_en = desc_en;
    }

    public String getDesc_jp() {
        return desc_jp;
    }

    public void setDesc_jp(String desc_jp) {
        this.desc_jp = desc_jp;
    }

    public String getDesc_zh() {
        return desc_zh;
    }

    public void setDesc_zh(String desc_zh) {
        this.desc_zh = desc_zh;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getTitle_en() {
        return title_en;
    }

    public void setTitle_en(String title_en) {
        this.title_en = title_en;
    }

    public String getTitle_jp() {
        return title_jp;
    }

    public void setTitle_jp(String title_jp) {
        this.title_jp = title_jp;
    }

    public String getTitle_zh() {
        return title_zh;
    }

    public void setTitle_zh(String title_zh) {
        this.title_zh = title_zh;
    }
}
