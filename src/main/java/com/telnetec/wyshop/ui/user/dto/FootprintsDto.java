/*
 * Groups FootListBean entries under one day string; footList starts empty and isChecked starts
 * false.
 */
package com.telnetec.wyshop.ui.user.dto;

import java.util.ArrayList;
import java.util.List;

public class FootprintsDto {

    public String day;
    public Boolean isChecked = false;
    public List<FootListBean> footList = new ArrayList<>();

}
