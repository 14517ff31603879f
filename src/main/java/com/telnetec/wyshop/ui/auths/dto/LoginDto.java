/*
 * Plain data holder whose public fields carry a user's ids, contact details, session id, points,
 * balance and VIP state.
 */
package com.telnetec.wyshop.ui.auths.dto;

public class LoginDto {

    public Long userId;
    public String mobile;
    public String email;
    public String sessionId;
    public String userIds;
    public Object points;
    public Double balance;
    public Object vipState;
}
