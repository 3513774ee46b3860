// Stand-in for Cling's LastChange EventedValue (outside code).
package org.fourthline.cling.support.lastchange;

/**
 * Empty here, while cling's EventedValue holds a value.
 */
public class EventedValue {
}
