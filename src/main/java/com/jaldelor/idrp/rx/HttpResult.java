/*
 * Envelope for server responses mapped by Gson: JSON "data" fills obj, and code, msg, time and
 * list map by their own names.
 */
package com.jaldelor.idrp.rx;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 服务器响应基类
 * 服务器暂不规范 data里面数组和对象不定项
 */

public class HttpResult<T> {

	/**
	 * 默认data
	 */
	@SerializedName("data")
	public T obj;
	public int code;
	public String msg;
	public long time;
	public List<T> list;
}
