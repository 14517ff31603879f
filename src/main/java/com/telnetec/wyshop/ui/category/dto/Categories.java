/*
 * Recursive category node with id, name and logo; its child list and selection flag both start
 * non-null (empty list, false).
 */
package com.telnetec.wyshop.ui.category.dto;

import java.util.ArrayList;
import java.util.List;

public class Categories {
     public String categoryId;
     public String categoryName;
     public String cateLogo;
     public List<Categories> childCategories=new ArrayList<>();
    //是否选中菜单
    public Boolean isSelect=false;
}
