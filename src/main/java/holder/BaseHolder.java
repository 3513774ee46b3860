/*
 * Holds a raw map of init parameters and a servlet handler reference.
 */
package holder;

import java.util.HashMap;

public class BaseHolder {
    public HashMap initParams;
    public ServletHandler handler;
}
