package com.gartavia.toufang;

/**
 * Handed in by the host; a channel reports its result to it.
 */
public interface FilterCallBack {

	/**
	 * The tests only ever see 0 here, from initTouFangSDK, register and roleLogin.
	 */
	void filterResult(int result);
}
