package com.chat.cirlce.bean;

import java.util.List;

/**
 * A sample post of the circle world screen (HeartActivity): author name, text and picture URLs.
 * The screen turns it into a JSONObject through these getters.
 */
public class CircleItem {

    private String name;
    private String content;
    private List<String> url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }
}
