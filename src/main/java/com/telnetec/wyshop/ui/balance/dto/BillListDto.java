/*
 * Wraps the page of wallet log entries returned for the balance history.
 */
package com.telnetec.wyshop.ui.balance.dto;

import java.util.List;

public class BillListDto {
    public List<BillListList> userWalletLogListResult;
}
