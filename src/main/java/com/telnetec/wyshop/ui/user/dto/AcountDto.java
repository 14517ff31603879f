/*
 * Public mutable fields for one account's details, with isCurrent starting false instead of null.
 */
package com.telnetec.wyshop.ui.user.dto;

public class AcountDto {
    public String phone ;
    public String email ;
    public String password ;
    public Boolean isCurrent = false;
    public String image;
    public Long lastTime;
}
