/*
 * Pairs an icon resource int and a display name with the ShareType they stand for.
 */
package com.telnetec.wyshop.utils.share;

public class ShareDto {

    public int icon;
    public String name;
    public ShareType shareType;

    public ShareDto(int icon, String name, ShareType shareType) {
        this.icon = icon;
        this.name = name;
        this.shareType = shareType;
    }
}
