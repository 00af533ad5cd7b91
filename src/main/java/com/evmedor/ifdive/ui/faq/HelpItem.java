/*
 * Plain data holder for one help entry: an int id, a title, and a nested HelpContent that carries
 * the title in Chinese, Japanese and English. All of these are reached through getters and
 * setters.
 */
package com.evmedor.ifdive.ui.faq;

public class HelpItem {
    /**
     * Stays 0 until setId is called.
     */
    private int id;
    private String title;
    private HelpContent content;

    public HelpContent getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public void setContent(HelpContent content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * It is static and nested, with an empty public constructor, so it can be created without an
     * enclosing HelpItem.
     */
    public static class HelpContent {
        private String titleZh;
        private String titleJp;
        private String titleEn;

        public HelpContent() {
        }

        public String getTitleZh() {
            return titleZh;
        }

        public String getTitleEn() {
            return titleEn;
        }

        public String getTitleJp() {
            return titleJp;
        }

        public void setTitleZh(String titleZh) {
            this.titleZh = titleZh;
        }

        public void setTitleEn(String titleEn) {
            this.titleEn = titleEn;
        }

        public void setTitleJp(String titleJp) {
            this.titleJp = titleJp;
        }
    }
}
