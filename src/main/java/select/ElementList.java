package select;

import java.util.ArrayList;

import dom.PageElement;

public final class ElementList extends ArrayList<PageElement> {
}
