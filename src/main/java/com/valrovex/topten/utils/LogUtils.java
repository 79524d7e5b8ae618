/*
 * Logging helpers. One splits long messages into fixed-size chunks logged at error level, and the
 * other logs at debug level under a fixed tag.
 */
package com.valrovex.topten.utils;

import android.util.Log;

public class LogUtils {

	public static void printLongLog(String tag, String msg) {
		if (null == tag || tag.length() == 0
				|| null == msg || msg.length() == 0)
			return;
		int segmentSize = 3 * 1024;
		long length = msg.length();
		if (length <= segmentSize ) {// 长度小于等于限制直接打印
			Log.e(tag, msg);
		}else {
			// For a 7000-char message, two 3072-char pieces are logged, and the remaining 856
			// chars are logged after the loop.
			while (msg.length() > segmentSize ) {// 循环分段打印日志
				String logContent = msg.substring(0, segmentSize);
				msg = msg.substring(segmentSize);
				Log.e(tag, logContent);
			}
			Log.e(tag, msg);// 打印剩余日志
		}
	}

    public static void logDebug(String str){
		Log.d("UMF", str);
	}
}
