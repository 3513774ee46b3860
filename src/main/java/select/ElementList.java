package select;

import java.util.ArrayList;

import nodes.HtmlElement;

/** Elements collected by a selection. */
public class ElementList extends ArrayList<HtmlElement> {
}
