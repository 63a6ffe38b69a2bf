package support;

import java.io.IOException;

import org.jsoup.Connection;

import dom.PageElement;

public final class PageConnection {
    public final Connection connection;
    public final PageRequest request;

    public PageConnection(Connection connection) {
        this.connection = connection;
        this.request = new PageRequest(connection.request());
    }

    // Downloads and parses the page; the document is the root element.
    public PageElement fetch() throws IOException {
        connection.timeout(request.timeout);
        return new PageElement(connection.get());
    }
}
