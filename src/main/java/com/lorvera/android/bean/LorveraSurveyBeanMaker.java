/*
 * Survey variant of the bean request: it builds the same query string as LorveraBeanMaker but
 * sends it to the survey endpoint. It overrides makeBean with a covariant return so that the
 * fetched stream goes to LorveraSurveyBeanParse and the result is typed as LorveraSurveyBean. The
 * fetch still goes through the inherited mActivity, while URL building uses the activity argument.
 */
package com.lorvera.android.bean;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorvera.android.LorveraConstant;
import com.lorvera.android.LorveraUtil;
import com.lorvera.android.tools.LorveraLogController;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LorveraSurveyBeanMaker extends LorveraBeanMaker{

	public LorveraSurveyBeanMaker(Activity activity) {
		super(activity);
	}

	/**
	 * Same parameters and encoding rules as getLorveraBean; only the endpoint path and the result
	 * type differ.
	 */
	public LorveraSurveyBean getLorveraSurveyBean(Activity activity, String k, int w, String locationType, String s, String i, boolean deviceIdStatus) {
		String versionName = "";
		try {
			PackageInfo pInfo  = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Unlike the parent, passes this as a third argument to the logger.
			LorveraLogController.error("[LorveraSurveyBeanMaker] Error:", e, this);
		}
		String packageName = activity.getPackageName();
		String sdkVersion = "";
		String device = "";
		String os = "";
		try {
			sdkVersion = URLEncoder.encode(LorveraConstant.SDK_VERSION, "utf-8");
			device = URLEncoder.encode(android.os.Build.MODEL, "utf-8");
			os = URLEncoder.encode(android.os.Build.VERSION.RELEASE, "utf-8");
			k = URLEncoder.encode(String.valueOf(k), "utf-8");
			locationType = URLEncoder.encode(String.valueOf(locationType), "utf-8");
			s = URLEncoder.encode(String.valueOf(s), "utf-8");
			// As in the parent, a null argument becomes the literal text "null" after
			// String.valueOf.
			i = URLEncoder.encode(String.valueOf(i), "utf-8");
			versionName = URLEncoder.encode(String.valueOf(versionName), "utf-8");
			packageName = URLEncoder.encode(packageName, "utf-8");
		} catch (UnsupportedEncodingException e) {
			LorveraLogController.error("[LorveraSurveyBeanMaker] Error:", e, this);
		}
		// Seconds since the epoch, used only as the _ parameter so that requests in different
		// seconds have different URLs.
		Long loadedTs = System.currentTimeMillis()/1000;
		String ts = loadedTs.toString();
		// oo is "0" for a true deviceIdStatus and "1" for false.
		StringBuilder apiUrlSb = new StringBuilder("https://ad.bannerhost.example/hmapi/api/survey_req.do")
				.append("?").append("k=").append(k)
				.append("&").append("w=").append(w)
				.append("&").append("location=").append(locationType)
				.append("&").append("s=").append(s)
				.append("&").append("i=").append(i)
				.append("&").append("sdk=android")
				.append("&").append("ver=").append(sdkVersion)
				.append("&").append("device=").append(device)
				.append("&").append("ostype=2")
				.append("&").append("os=").append(os)
				.append("&").append("app_ver=").append(versionName)
				.append("&").append("app_id=").append(packageName)
				.append("&").append("scr_w=").append(LorveraUtil.getScreenWidth(activity))
				.append("&").append("scr_h=").append(LorveraUtil.getScreenHeight(activity))
		        .append("&").append("oo=").append(deviceIdStatus ? "0" : "1")	
				.append("&").append("_=").append(ts);
		String apiUrl = apiUrlSb.toString();
		// Resolves to the override below, so no cast is needed; null means the stream could not be
		// opened.
		LorveraSurveyBean mLorveraSurveyBean = makeBean(apiUrl);
		return mLorveraSurveyBean;
	}

	/**
	 * The covariant return type keeps the parent's flow while producing a LorveraSurveyBean from
	 * the survey parser.
	 */
	@Override
	protected LorveraSurveyBean makeBean(String apiUrl) {
		InputStream is = LorveraUtil.getUrlToInputStream(mActivity, apiUrl);
		LorveraSurveyBeanParse parse = new LorveraSurveyBeanParse();
		LorveraSurveyBean bean = parse.parse(is);
		return bean;
	}
}
