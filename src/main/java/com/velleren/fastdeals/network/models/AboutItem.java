package com.velleren.fastdeals.network.models;

/**
 * One entry of the about page; only its content text is shown.
 */
public class AboutItem {

    private String content;

    public String getContent() {
        return content;
    }
}
