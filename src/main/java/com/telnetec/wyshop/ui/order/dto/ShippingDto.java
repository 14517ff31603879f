/*
 * Shipping tracking result for one order: the order serial and express name, plus a DetailBean
 * whose data list holds the timed tracking entries.
 */
package com.telnetec.wyshop.ui.order.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested class also implements Serializable, which Java serialization needs for the whole
 * object graph; adding a non-serializable field breaks it.
 */
public class ShippingDto implements Serializable {

    public DetailBean detail;
    public String orderSn;
    public String express;

    public static class DetailBean implements Serializable {

        public String com;

        public String status;
        public String message;
        public String state;
        public String ischeck;
        public String condition;
        public String nu;
        public List<DataBean> data;

        public static class DataBean implements Serializable {

            public String context;
            public String time;
            public String ftime;
        }
    }
}
