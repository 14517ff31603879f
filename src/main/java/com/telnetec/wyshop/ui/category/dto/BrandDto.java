/*
 * Data holder for a named brand group whose children carry brand id, logo, name and two integer
 * ranking fields.
 */
package com.telnetec.wyshop.ui.category.dto;

import java.util.List;

public class BrandDto {

    public String name;
    public List<ChildBean> child;

    public static class ChildBean {

        public String brandId;
        public String brandLogo;
        public String brandName;
        public int brandRecommend;
        public int brandSort;
    }
}
