package model;

/**
 * One entry of the "more tools" list.
 */
public class AdItem {
    private String name, logoUrl, url;

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getUrl() {
        return url;
    }
}
