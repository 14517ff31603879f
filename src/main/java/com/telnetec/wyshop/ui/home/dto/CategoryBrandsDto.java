/*
 * Holds only the nested brand bean. Brand id and name are read through getters, and the category
 * name is a public field.
 */
package com.telnetec.wyshop.ui.home.dto;

/**
 * 品牌
 */
public class CategoryBrandsDto {

    public static class BrandsListBean {
        private String brandId;
        private String brandName;
        /**
         * Public, unlike the id and name, so it can be read directly.
         */
        public String categoryName;

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }
    }
}
