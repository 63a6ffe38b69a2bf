package dom;

import org.jsoup.nodes.Element;

import select.ElementList;

/**
 * An element of a page that jsoup parsed.
 */
public final class PageElement extends PageNode {
    public final Element element;

    public PageElement(Element element) {
        super(element.parent() == null ? null : new PageElement(element.parent()));
        this.element = element;
    }

    // Matches a CSS query against this element and its descendants.
    public ElementList select(String query) {
        ElementList list = new ElementList();
        for (Element found : element.select(query)) {
            list.add(new PageElement(found));
        }
        return list;
    }

    public String text() {
        return element.text();
    }
}
