package dom;

/**
 * A node of a fetched page; parent is null at the document.
 */
public class PageNode {
    public final PageNode parent;

    protected PageNode(PageNode parent) {
        this.parent = parent;
    }
}
