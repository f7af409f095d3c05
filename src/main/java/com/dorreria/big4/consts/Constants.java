package com.dorreria.big4.consts;

public interface Constants {

	/**
	 * Timeouts in milliseconds: 12000 is 12 seconds and 20000 is 20 seconds.
	 */
	public interface NETWORK_PARAMS {

		/** Http请求链接等待超时时间 **/
		public static final int CONNECTION_TIMEOUT = 12000;


		/** Http请求IO等待超时时间 **/
		public static final int READ_TIMEOUT = 12000;


		/** Soc链接连接超时时间 **/
		public static final int SOCKET_CONNECTION_TIMEOUT = 20000;
	}

	/**
	 * 数值常量
	 * 
	 */
	public interface Nums {

		public int THREAD_POOL_SIZE = 5;
		/** StringBuilder 默认初始容量**/
		public int STRING_BUILDER_INIT_SIZE = 64;
		/** 再按一次退出销毁时间 **/
		public int BACKPRESSED_FINISH_DELAY = 3 * 1000;

		/**
		 * Soc-IO超时时间. SOC_TIME_OUT equals CONNECTION_TIMEOUT and READ_TIMEOUT but is a separate
		 * constant, so changing one leaves the others as they are.
		 */
		public int SOC_TIME_OUT = 12 * 1000;
	}

	/**
	 * 数值常量
	 * 
	 */
	public interface Status {
		/** 请求错误 400**/
		public int REQUEST_FAIL = 400;

		/** 服务器错误 500**/
		public int NETWORK_FAIL = 500;

		/** 请求成功 **/
		public int SUCCESS = 5;

		/** 返回错误 **/
		public int ERROR = 4;

		/** 认证失败 **/
		public int AUTH_FAIL = 6;

	}

}
