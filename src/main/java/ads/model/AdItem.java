package ads.model;

import java.util.List;

public final class AdItem {
    private String icon;
    private String title;
    private String desc;
    private int type;
    private List<String> imgs;
    private String url;

    public final String getIcon() {
        return icon;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDesc() {
        return desc;
    }

    // 0 and 3 download, 1 shows the images first, 2 opens a web page
    public final int getType() {
        return type;
    }

    public final List<String> getImgs() {
        return imgs;
    }

    // The file to download, or the page to open
    public final String getUrl() {
        return url;
    }
}
