/*
 * Public fields for a user profile; sex and isTrue are primitives, defaulting to zero and false.
 */
package com.telnetec.wyshop.ui.user.dto;

public class ProfileDto {
    public String trueId ;
    public String avatar ;
    public String nickName;
    public String sign ;
    public String birthday ;
    public int sex ;
    public String truename ;
    public boolean isTrue ;
}
