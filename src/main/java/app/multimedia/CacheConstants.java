/*
 * Named integer and string constants for cache handling. The cache scores step down by 10 from 90
 * to 60. The two eviction scores reuse the top two cache scores, and the priorities rise from 1
 * (low) to 3 (high).
 */
package app.multimedia;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName="unknown", Level="product", Product=":android-phone-mobilecommon-multimediabiz")
public class CacheConstants {

	public static final int CACHE_SCORE_HIGH = 90;
	public static final int CACHE_SCORE_MID = 80;
	public static final int CACHE_SCORE_LOW = 70;
	public static final int CACHE_SCORE_MIN = 60;
	/**
	 * Bound to CACHE_SCORE_HIGH, so changing that value also changes the eviction threshold.
	 */
	public static final int EVICT_SCORE_HIGH = CACHE_SCORE_HIGH;
	public static final int EVICT_SCORE_MID = CACHE_SCORE_MID;
	public static final int PRIORITY_LOW = 1;
	public static final int PRIORITY_MID = 2;
	public static final int PRIORITY_HIGH = 3;
	public static final String EXTRA_NO_CACHE_SIZE_KEY = "extra_no_cache_size";
}
