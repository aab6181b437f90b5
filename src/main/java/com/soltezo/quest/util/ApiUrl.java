package com.soltezo.quest.util;

/**
 * One row of the api_urls table: an API key and its path.
 */
public class ApiUrl {

    private String urlKey;
    private String url;

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
