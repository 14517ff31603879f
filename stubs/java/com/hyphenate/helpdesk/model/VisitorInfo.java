// Stand-in for the Hyphenate customer-service SDK (not served by any registry): the visitor's details passed to the chat screen.
package com.hyphenate.helpdesk.model;

import java.io.Serializable;

public class VisitorInfo implements Serializable {
    private String name;
    public String nickName;

    public VisitorInfo name(String n) { name = n; return this; }

    public VisitorInfo nickName(String n) { nickName = n; return this; }
}
