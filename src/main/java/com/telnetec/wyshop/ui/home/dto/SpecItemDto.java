/*
 * One spec item on the goods page: its name, its list of values, and which value the user picked.
 * Only the pick and each value's enabled flag can change.
 */
package com.telnetec.wyshop.ui.home.dto;

import java.util.List;

/**
 * 规格项
 */
public class SpecItemDto {
    private String propName;
    private List<ValuesBean> values;
    //选中的规格值, -1 未选
    private int checkPos = -1;

    public String getPropName() {
        return propName;
    }

    public List<ValuesBean> getValues() {
        return values;
    }

    public int getCheckPos() {
        return checkPos;
    }

    public void setCheckPos(int checkPos) {
        this.checkPos = checkPos;
    }

    public static class ValuesBean {
        private String value;
        private String valueId;
        /**
         * Starts as true, so every value can be picked until a caller disables it.
         */
        private boolean enabled = true;

        public String getValue() {
            return value;
        }

        public String getValueId() {
            return valueId;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
