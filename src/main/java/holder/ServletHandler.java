/*
 * Holds a servlet context reference, which is null until assigned.
 */
package holder;

public class ServletHandler {
    public servlet.ServletContext servletContext;
}
