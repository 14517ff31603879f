/*
 * Converts tracking entries from one source into ShippingDto.DetailBean.DataBean rows, so they can
 * be shown in the same form as other shipping details.
 */
package com.telnetec.wyshop.ui.order.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JdShippingDto implements Serializable {
    public String operator;
    public String msgTime;
    public String content;


    /**
     * Creates a new DataBean on each call, copying content into context, operator into time and
     * msgTime into ftime.
     */
    public ShippingDto.DetailBean.DataBean of() {
        ShippingDto.DetailBean.DataBean dataBean = new ShippingDto.DetailBean.DataBean();
        dataBean.context = this.content;
        dataBean.time = this.operator;
        dataBean.ftime = this.msgTime;

        dataBean.context = this.content;
        return dataBean;
    }

    /**
     * Keeps the input order; an empty list gives an empty result and a null list throws
     * NullPointerException.
     */
    public static List<ShippingDto.DetailBean.DataBean> forList(List<JdShippingDto> detail) {
        List<ShippingDto.DetailBean.DataBean> result = new ArrayList<>();
        for (JdShippingDto dto : detail) {
            result.add(dto.of());
        }
        return result;
    }
}
