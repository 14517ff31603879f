/*
 * An empty public class; it declares no fields or methods.
 */
package com.telnetec.wyshop.contants;

public class AppConstant {}
