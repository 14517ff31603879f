/*
 * Carries the single identifier returned for a refund or return request; it reads zero until set.
 */
package com.telnetec.wyshop.ui.order.dto;

public class ApplyAfterSaleDto {

    private long refundReturnId;

    public long getRefundReturnId() {
        return refundReturnId;
    }

    public void setRefundReturnId(long refundReturnId) {
        this.refundReturnId = refundReturnId;
    }
}
