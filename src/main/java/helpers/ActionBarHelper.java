package helpers;

import org.jsoup.Jsoup;

import support.PageConnection;

public final class ActionBarHelper {

    private ActionBarHelper() {
    }

    public static PageConnection connect(String url) {
        return new PageConnection(Jsoup.connect(url));
    }
}
