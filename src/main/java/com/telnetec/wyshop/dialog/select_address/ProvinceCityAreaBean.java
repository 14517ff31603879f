/*
 * One class serves every level of the region tree, each node holding a name, a code and children
 * of its own type.
 */
package com.telnetec.wyshop.dialog.select_address;

import java.util.List;

/**
 * 省市区 (assets/areas.json), sub 为下一级
 */
public class ProvinceCityAreaBean {
    private String name;
    private String code;
    private List<ProvinceCityAreaBean> sub;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<ProvinceCityAreaBean> getSub() {
        return sub;
    }
}
