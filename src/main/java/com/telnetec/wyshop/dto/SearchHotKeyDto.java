/*
 * Wraps a list of search hot-key strings, stored and returned by reference and null until set.
 */
package com.telnetec.wyshop.dto;

import java.util.List;

public class SearchHotKeyDto {

    private List<String> hotKeyList;

    public List<String> getHotKeyList() {
        return hotKeyList;
    }

    public void setHotKeyList(List<String> hotKeyList) {
        this.hotKeyList = hotKeyList;
    }
}
