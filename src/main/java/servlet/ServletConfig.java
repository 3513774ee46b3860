/*
 * Gives a servlet its init parameters, their names, shared context and name.
 */
package servlet;

import java.util.Enumeration;

public interface ServletConfig {
    String getInitParameter(String name);

    Enumeration getInitParameterNames();

    ServletContext getServletContext();

    String getServletName();
}
