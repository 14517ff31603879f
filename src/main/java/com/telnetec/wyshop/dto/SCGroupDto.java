/*
 * Groups cart lines under one heading: a description, an invalid flag and the list of SCChildDto
 * lines. The list is stored and returned as the same reference and starts null. isInvalid starts
 * false.
 */
package com.telnetec.wyshop.dto;

import java.util.List;

public class SCGroupDto {

    private String describe;
    private boolean isInvalid;
    private List<SCChildDto> mChildDtos;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public void setInvalid(boolean invalid) {
        isInvalid = invalid;
    }

    public List<SCChildDto> getChildDtos() {
        return mChildDtos;
    }

    public void setChildDtos(List<SCChildDto> childDtos) {
        mChildDtos = childDtos;
    }
}
