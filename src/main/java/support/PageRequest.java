package support;

import org.jsoup.Connection;

/**
 * The request of a PageConnection: timeout in milliseconds, applied when the page is fetched.
 */
public final class PageRequest {
    public final Connection.Request request;
    public int timeout;

    public PageRequest(Connection.Request request) {
        this.request = request;
        this.timeout = request.timeout();
    }

    public void removeHeader(String name) {
        request.removeHeader(name);
    }

    public void addHeader(String name, String value) {
        request.addHeader(name, value);
    }
}
