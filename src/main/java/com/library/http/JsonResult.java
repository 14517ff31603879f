package com.library.http;

/** The server's reply envelope: code 200 is success, data is the payload. */
public class JsonResult<T> {

	public int code;
	public String message;
	public T data;
}
