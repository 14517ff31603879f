/*
 * Holds one shared API instance per interface, each built by Http.http.createApi when Api is first
 * initialized. Callers use these constants instead of creating their own.
 */
package com.telnetec.wyshop.api;

import com.library.http.Http;

public interface Api {

	AuthApi AUTH_API = Http.http.createApi(AuthApi.class);
	HomeApi HOME_API = Http.http.createApi(HomeApi.class);
	ShopCartApi SHOP_CART_API = Http.http.createApi(ShopCartApi.class);
	UserApi USER_API = Http.http.createApi(UserApi.class);
	CategoryApi CATEGORY_API = Http.http.createApi(CategoryApi.class);
	OrderApi ORDER_API = Http.http.createApi(OrderApi.class);
	ActivityApi ATI_API = Http.http.createApi(ActivityApi.class);

}
