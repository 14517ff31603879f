// Stand-in for the Hyphenate customer-service SDK (not served by any registry): makes the visitor info.
package com.hyphenate.helpdesk.model;

public class ContentFactory {
    public static VisitorInfo createVisitorInfo(String json) { return new VisitorInfo(); }
}
