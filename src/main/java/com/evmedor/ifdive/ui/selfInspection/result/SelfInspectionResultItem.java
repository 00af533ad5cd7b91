package com.evmedor.ifdive.ui.selfInspection.result;

/**
 * One finding of the self-inspection: its title, its text for the list and its HTML for the
 * support mail.
 */
public class SelfInspectionResultItem {

    private String title;
    private String detail;
    private String htmlDetail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getHtmlDetail() {
        return htmlDetail;
    }

    public void setHtmlDetail(String htmlDetail) {
        this.htmlDetail = htmlDetail;
    }
}
