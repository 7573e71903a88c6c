/*
 * Runs the launch screen that decides whether a third-party splash ad appears before the game
 * activity, AppActivity, opens. onCreate starts the ad SDK initialization, an ad-control POST and
 * a level-data download, all at once. It then chains two timers: a 500 ms pause, followed by a
 * 2000 ms polling window. The SDK and network callbacks only set shared flags (isAdInitSuccess,
 * isGetAdSuccess, isLoadAdSuccess). The polling timer reads those flags on each tick to decide
 * whether to start the SDK ad or, at the end, open the game directly. The screen is left through
 * closeAd, onResume, a timer finish or a skip tap, which start AppActivity and then call finish.
 */
package com.cynovio.qiangpozheng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.cynovio.qiangpozheng.utils.ADBean;
import com.cynovio.qiangpozheng.utils.AdControlBean;
import com.cynovio.qiangpozheng.utils.Ad_list;
import com.cynovio.qiangpozheng.utils.NetworkUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class SplashActivity extends Activity {
	public static final String TAG = "SplashActivity";
	/**
	 * Content type for the JSON string body that getAd posts.
	 */
	public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
	
	private TextView tvCounter;
	private TextView tvAd;
	private ImageView ivAd;
	private ImageView ivLogo;
	
	private Context context;
	/**
	 * Set by the control response when the ad switch is on, or by dealResponse when the first ad
	 * has an image; timerLogo2 polls it.
	 */
	private boolean isGetAdSuccess = false;
	/**
	 * Becomes true once an ad is actually on screen; if it is still false when timerLogo2
	 * finishes, the splash opens the game itself.
	 */
	protected boolean isLoadAdSuccess = false;
	/**
	 * Only showAd sets this, and while it is true the polling timer will not start an SDK ad.
	 */
	private boolean isLoadingAd = false;
	private CountDownTimer timerAd;//展示广告的计时器
	private CountDownTimer timerLogo1;//展示logo的计时器
	private CountDownTimer timerLogo2;//展示logo的计时器
	private Ad_list ad;
	private boolean isHaveAd = false;	
	/**
	 * Set by a tap on the image ad; onRestart uses it to leave through timerAd's finish logic when
	 * the user comes back.
	 */
	private boolean isAdClicked = false;
	/**
	 * Image-ad display time in milliseconds; the control response overwrites it with time_long.
	 */
	private int adTime = 3000;
	
	private String system = "1";
	private String channel = "";
	/**
	 * These three values and channel are posted as form fields with the ad-control request.
	 */
	private String is_adsdk = "1";
	
	/**
	 * Handled on the main thread after onTick starts an SDK ad, so the polling timer is cancelled
	 * once the current tick returns.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (timerLogo2!=null) {timerLogo2.cancel();}
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the task root runs the splash flow; any other instance finishes without inflating
		// the layout or starting timers.
		if(!isTaskRoot()) {
			finish();
		}else {
			try {
				ApplicationInfo appInfo= this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
				// Falls back to "debug" when the TD_CHANNEL_ID meta-data key is absent.
				channel=appInfo.metaData.getString("TD_CHANNEL_ID", "debug");
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		setContentView(R.layout.activity_splash);
		context = this;
		tvCounter = (TextView) this.findViewById(R.id.ac_splash_tv_counter);
		tvAd = (TextView) this.findViewById(R.id.ac_splash_tv_ad);
		ivAd = (ImageView) this.findViewById(R.id.ac_splash_iv_ad);
		ivLogo = (ImageView) this.findViewById(R.id.ac_splash_iv_logo);
		// The result arrives asynchronously; until success() runs, isAdInitSuccess stays false and
		// the polling timer will not start an SDK ad.
		initSdk(this, new NGASDK.InitCallback() {
			
			@Override
			public void success() {
				System.out.println("广告初始化成功");
                 isAdInitSuccess = true;
 
				
			}
			
			@Override
			public void fail(Throwable throwable) {
				System.out.println("广告初始化失败");
				isAdInitSuccess = false;
			}
		});
		
		
		HashMap<String, String> requestInfo = getRequestInfo();
		Gson gson = new Gson();
		
		gson.toJson(requestInfo);
		//请求广告控制信息
		String urlAdControl = "http://api.adcontrol.example/advert/Obsessive/index";
		HashMap<String, String> params = new HashMap<>();
		params.put("version_code", getVersionCode(context)+"");
		params.put("location", "");
		params.put("system", system);
		params.put("channel", channel);
		params.put("is_adsdk", is_adsdk);
		System.out.println(params.toString());

		// The control response decides whether a splash ad may show; on an error or an empty body,
		// isGetAdSuccess stays false and the timer simply opens the game.
		OkHttpUtils.post()
	    .params(params)
    	.url(urlAdControl)
    	.build()
    	.execute(new Callback<AdControlBean>() {
			
			@Override
			public void onError(Call call, Exception e, int id) {
				
			}
			
			@Override
			public void onResponse(AdControlBean response, int id) {
				if (response!=null) {
					AdControlBean.Start_advert start_advert = response.getStart_advert();
					if (start_advert!=null) {
						int open = start_advert.getOpen();
						// open 0 turns the ad off and 1 turns it on; any other value leaves
						// isHaveAd unchanged, which is false by default.
						if (open==0) {
							isHaveAd = false;
						}else if(open==1){
							isHaveAd = true;
						}
						// adTime is taken from the response even when open is 0.
						adTime = start_advert.getTime_long();
						System.out.println(isHaveAd?"有广告":"无广告");
					
						
						//广告开关打开才获取广告
						if (isHaveAd) {
							// The polling timer reads this flag, not isHaveAd.
							isGetAdSuccess = true;
						}
							
					}
				}
			}
			
			@Override
			public AdControlBean parseNetworkResponse(Response response, int id)
					throws Exception {
				// The body is read and parsed here, so onResponse receives the finished bean, or
				// null if Gson returns null.
				String string = response.body().string();
				System.out.println(string);
				
				Gson gson = new Gson();
				AdControlBean adControlBean = gson.fromJson(string, AdControlBean.class);
				return adControlBean;
			}
		});
		
		//下载关卡信息
		getLevelData(false);
		
		//设置启动页动画
		timerLogo2 = new CountDownTimer(2000, 10) {
	        
	        @Override
	        public void onTick(long millisUntilFinished) {
	        	
	        	//广告开关打开、没有在加载广告且广告SDK初始化成功
	        	if (isGetAdSuccess && !isLoadingAd && isAdInitSuccess) {
	        		showAdUC();
	        		mHandler.sendEmptyMessage(0);
	        	}
	            
	        }
	        
	        @Override
	        public void onFinish() {
	           // If an ad is already visible, leaving the screen is left to the SDK callbacks and
	           // closeAd.
	           if (!isLoadAdSuccess) {
	        	   //进入游戏
	        		Intent intent = new Intent(context, AppActivity.class);
					startActivity(intent);
					finish();
			}
	        
	        }
	    };

		// A single-step 500 ms delay before polling starts, so the fallback launch happens about
		// 500 + 2000 = 2500 ms after onCreate.
		timerLogo1 = new CountDownTimer(500,500) {
			
			@Override
			public void onTick(long millisUntilFinished) {
			}
			
			@Override
			public void onFinish() {
				timerLogo2.start();
			}
		};
		timerLogo1.start();
	}
	}

	protected void showAdUC() {
		System.out.println("开始加载广告");
		
		// The SDK renders its welcome ad into this container.
		ViewGroup container = (ViewGroup) findViewById(R.id.ac_splash_fl);

		NGAWelcomeProperties properties = new NGAWelcomeProperties(this, AdConfig.appId, AdConfig.welcomeId, container);

		properties.setListener(new NGAWelcomeListener() {
			@Override
			public void onRequestAd() {
				System.out.println("onRequestAd");
			}

			@Override
			public <T extends NGAdController> void onReadyAd(T ad) {
				System.out.println("onReadyAd");
			}

			@Override
			public void onShowAd() {
				System.out.println("onShowAd");
				findViewById(R.id.ac_splash_iv_bottom).setVisibility(View.VISIBLE);
				// Marks the ad as shown, so timerLogo2's finish no longer opens the game on its
				// own.
				isLoadAdSuccess = true;
			}

			@Override
			public void onErrorAd(int code, String message) {
				System.out.println("onErrorAd" + code +message);
				// Setting the gate first makes closeAd leave at once on any load error.
				canCloseAd = true;
				closeAd();
			}

			@Override
			public void onCloseAd() {
				System.out.println("onCloseAd");
				// Goes through the gate in closeAd: the screen is left only if canCloseAd is
				// already true; otherwise the gate is just armed.
				closeAd();
			}

			@Override
			public void onClickAd() {
				System.out.println("onClickAd");
			}

			@Override
			public void onTimeTickAd(long millisUntilFinished) {

			}
		});

		NGASDK ngasdk = NGASDKFactory.getNGASDK();
		ngasdk.loadAd(properties);
	}

	/**
	 * A gate shared by closeAd and the lifecycle. onPause clears it, and onResume leaves the
	 * screen if it is set, then sets it. A close that arrives while paused is therefore completed
	 * on the next resume, and one that arrives while resumed leaves at once.
	 */
	private boolean canCloseAd = false ;
	private boolean isAdInitSuccess = false;
	/**
	 * If the gate is open, opens the game and finishes; otherwise it opens the gate so the next
	 * closeAd or onResume leaves.
	 */
	private void closeAd() {
		if (canCloseAd) {
			toggleMainActivity();
			finish();
		}else {
			canCloseAd = true;
		}

	}

	protected void toggleMainActivity() {
		startActivity(new Intent(this, AppActivity.class));
	}

	/**
	 * 初始化广告SDK
	 * @param initCallback SDK初始化结果回调
	 */
	private static void initSdk(Activity activity, NGASDK.InitCallback initCallback){
		Log.d(TAG, AdConfig.toStringFormat());
		NGASDK ngasdk  = NGASDKFactory.getNGASDK();
		Map<String, Object> arg = new HashMap<>();
		arg.put("appId",  AdConfig.appId);
		arg.put("debugMode", false);
		ngasdk.init(activity, arg, initCallback);
	}

	
	/*
	 * 下载关卡信息
	 */
	private void getLevelData(boolean flag){
			// 发送get请求
			String levelDataPath;
			if (flag) {
				levelDataPath = "http://www.levelhost.example/gamesetting/qiangpozheng/levelData2.xml";
			}else {
				levelDataPath = "http://www.levelhost.example/gamesetting/qiangpozheng/levelData.xml";
			}
			
			OkHttpUtils
			.get()
			.url(levelDataPath)
			.build()
			.execute(new FileCallBack(context.getFilesDir().getAbsolutePath(), "levelData.xml")
			{
	

				@Override
				public void inProgress(float progress, long total, int id)
				{
					super.inProgress(progress, total, id);
				}

				@Override
				public void onError(Call call, Exception e, int id)
				{
					System.out.println("下载失败");
				}

				@Override
				public void onResponse(File response, int id)
				{
					System.out.println("下载完成，文件路径:" + response.getAbsolutePath());	
																			
				}
			});
	}
	
	/**
	 * Posts json to url and hands the parsed ADBean to dealResponse.
	 */
	private void getAd(String url, String json) {
		 OkHttpUtils.postString()
		    .url(url)
		    .content(json)
		    .mediaType(JSON)
		    .build()
		    .execute(new Callback<ADBean>() {
				
				@Override
				public void onError(Call call, Exception e, int id) {
					
				}
				
				@Override
				public void onResponse(ADBean response, int id) {
					dealResponse(response);
				}
				
				@Override
				public ADBean parseNetworkResponse(Response response, int id)
						throws Exception {
					String string = response.body().string();
					System.out.println(string);
					
					Gson gson = new Gson();
					ADBean adBean = gson.fromJson(string, ADBean.class);
					return adBean;
				}
			});
	}

	/**
	 * Any non-zero code only logs; on success, the first ad is stored in the ad field, which
	 * showAd and the click listener read later.
	 */
	private void dealResponse(ADBean adBean) {
		System.out.println("处理广告数据");
		if (adBean!=null) {
			int code = adBean.getCode();
			if (code!=0) {
				System.out.println("请求出错");
			}else{
				List<Ad_list> ad_lists = adBean.getAd_list();
				if (ad_lists!=null) {
					// Only element 0 of ad_list is used.
					ad = ad_lists.get(0);
					if (!TextUtils.isEmpty(ad.getImg())) {
						isGetAdSuccess = true;
					}
					
					if (!TextUtils.isEmpty(ad.getClick_url())) {
						// A click listener is attached only when the ad has a target URL.
						ivAd.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								isAdClicked = true;
								// Stops the automatic jump to the game while the target opens;
								// onRestart completes the exit later through timerAd.onFinish.
								timerAd.cancel();
								//先访问点击监测Url
								if (ad.getClick_urls()!=null) {
									List<String> list = ad.getClick_urls();
									Iterator<String> iterator = list.iterator();
									while (iterator.hasNext()) {
										String next = iterator.next();
										new WebView(context).loadUrl(next);
										System.out.println("广告点击监控上报一次"+next);
									}
									
								}
								//再打开跳转Url
								Intent webIntent = new Intent();
								webIntent.setAction(Intent.ACTION_VIEW);
								Uri content_url = Uri.parse(ad.getClick_url());
								webIntent.setData(content_url);
								webIntent.addCategory(Intent.CATEGORY_BROWSABLE);
								// Starts the view intent only when some activity can handle the
								// URL.
								if (webIntent.resolveActivity(getPackageManager())!=null) { 
									startActivity(webIntent);
								}
								
								
							}
						});
					}
				}
			}
		}
	}

	/**
	 * Loads the stored ad's image into ivAd with Glide. Once the image is ready, the listener
	 * swaps the logo for the ad, starts the skip countdown and reports impressions.
	 */
	private void showAd() {
		System.out.println("展示图片");
		isLoadingAd = true;
		RequestListener<Drawable> listener = new RequestListener<Drawable>() {
			@Override
			public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
				ivAd.setVisibility(View.INVISIBLE);
				// Returning false lets Glide handle the failure on the target as usual.
				return false;
			}

			@Override
			public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
				System.out.println("图片加载完成");
				isLoadAdSuccess = true;
				ivAd.setVisibility(View.VISIBLE);
				tvCounter.setVisibility(View.VISIBLE);
				tvAd.setVisibility(View.VISIBLE);
				ivLogo.setVisibility(View.INVISIBLE);
				tvCounter.setText("3s 跳过");
				tvCounter.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The skip button opens the game immediately with the fast fade.
						Intent intent = new Intent(context, AppActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out);
						finish();
						
					}
				});
				// Adds 500 ms so the label starts at the full time. With adTime 3000, the timer
				// runs 3500 ms, shows roughly 3s, 2s, 1s, and then onFinish writes 0s and opens
				// the game.
				timerAd = new CountDownTimer(adTime+500, 1000) {
					
					@Override
					public void onTick(long millisUntilFinished) {
						tvCounter.setText(millisUntilFinished/1000 + "s 跳过");
					}
					
					@Override
					public void onFinish() {
						tvCounter.setText("0s 跳过");
						Intent intent = new Intent(context, AppActivity.class);
						startActivity(intent);
						finish();
					}
				};
				timerAd.start();
				
				// Each view-tracking URL is loaded once in a new WebView after the image becomes
				// visible.
				if (ad.getView_urls()!=null) {
					List<String> view_urls = ad.getView_urls();
					Iterator<String> iterator = view_urls.iterator();
					while (iterator.hasNext()) {
						String next = iterator.next();
						new WebView(context).loadUrl(next);
						System.out.println("广告曝光监控上报一次"+next);
					}
					
				}
				// false lets Glide still place the drawable into ivAd.
				return false;
			}
		};
		Glide.with(context)
				.load(ad.getImg())
				.listener(listener)
				.into(ivAd);
	}

	/**
	 * Gathers device fields into a map keyed by short codes, with every value as a string. Fields
	 * that cannot be read, such as muid or IMSI without phone-state permission, end up null.
	 */
	private HashMap<String, String> getRequestInfo() {
		HashMap<String, String> requestInfo = new HashMap<String,String>();
		String param = "";
		//客户端user-agent
		String cua = System.getProperty("http.agent");
		param+= "cua:"+cua+"\n";
		requestInfo.put("cua", cua);
		
		//操作系统版本
		String vos = android.os.Build.VERSION.RELEASE;
		param+= "vos:"+vos+"\n";
		requestInfo.put("vos", vos);
		
		//操作系统编码
		String c_os = "0";
		param+= "c_os:"+c_os+"\n";
		requestInfo.put("c_os", c_os);
		
		//移动应用id类型
		String muidtype = "1";
		param+= "muidtype:"+muidtype+"\n";
		requestInfo.put("muidtype", muidtype);
		
		//IMEI
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String muid = null;
		try {
			// Without permission the exception is swallowed and muid stays null in the map.
			muid = tm.getDeviceId();
		} catch (SecurityException e) {
			//没有读取手机状态的权限,设备号未知
		}
		param+= "muid:"+muid+"\n";
		requestInfo.put("muid", muid);
		
		//网络状态
		String conn = NetworkUtil.getNetworkClass(context)+"";
		param+= "conn:"+conn+"\n";
		requestInfo.put("conn", conn);
		
		//运营商0=未知,1=移动,2=联通,3=电信
		String carrier = "0";
		// carrier stays "0" unless the IMSI is readable and starts with one of the listed
		// prefixes.
		String IMSI = null;
		try {
			IMSI = tm.getSubscriberId();
		} catch (SecurityException e) {
			//没有读取手机状态的权限,运营商未知
		}
		if (IMSI!=null) {
			if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007")) {//中国移动
				carrier = "1";
			}else if (IMSI.startsWith("46001") || IMSI.startsWith("46006") || IMSI.startsWith("46010")) {//中国联通
				carrier = "2";
			}else if (IMSI.startsWith("46003") || IMSI.startsWith("46005") || IMSI.startsWith("46011")) {// 中国电信
				carrier = "3";
			}
		}
		param+= "carrier:"+carrier+"\n";
		requestInfo.put("carrier", carrier);
		
		//请求发起方的ip地址
		String cip = NetworkUtil.getIPAddress(context);
		param+= "cip:"+cip+"\n";
		
		//请求发起方的屏幕宽高
		DisplayMetrics dm = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(dm); 
		int screenWidth = dm.widthPixels; 
		int screenHeight = dm.heightPixels; 
		String cw = screenWidth+"";
		param+= "cw:"+cw+"\n";
		requestInfo.put("cw", cw);
		String ch = screenHeight+"";
		param+= "ch:"+ch+"\n";
		requestInfo.put("ch", ch);
				
		//移动设备的厂商
		String vendor = android.os.Build.BRAND;
		param+= "vendor:"+vendor+"\n";
		requestInfo.put("vendor", vendor);
		
		//移动设备的型号
		String model = android.os.Build.MODEL;
		param+= "model:"+model+"\n";
		requestInfo.put("model", model);
		
		//设备类型
		String tdevice = "1";
		param+= "tdevice:"+tdevice+"\n";
		requestInfo.put("tdevice", tdevice);
		
		//屏幕方向
		String cori = "0";
		param+= "cori:"+cori+"\n";
		requestInfo.put("cori", cori);
		
		//CMAC
		String cmac = NetworkUtil.getAdresseMAC(context);
		// Lowercased so the MAC string has one case, whatever case NetworkUtil returns.
		cmac = cmac.toLowerCase();
		param+= "cmac:"+cmac+"\n";
		requestInfo.put("cmac", cmac);
		
		//Android ID
		String aid = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		param+= "aid:"+aid+"\n";
		requestInfo.put("aid", aid);
		return requestInfo;
	}
	
	/**
	 * Returns 0 when the package lookup fails.
	 */
	public int getVersionCode(Context context) {// 获取版本号
		int code = 0;
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			code = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return code;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timerAd!=null) {
			timerAd.cancel();
		}
		if (timerLogo1!=null) {
			timerLogo1.cancel();
		}
		if (timerLogo2!=null) {
			timerLogo2.cancel();
		}
	
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed, so the splash cannot be dismissed with it.
		if(keyCode==KeyEvent.KEYCODE_BACK)	{
			return true ;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Immersive full-screen flags are reapplied on every resume.
		setSystemUiVisibility(this, true);
		getWindow().addFlags(WindowManager.LayoutParams. FLAG_KEEP_SCREEN_ON);
		// A close that came while paused is completed here; otherwise the gate is opened for the
		// next closeAd.
		if(canCloseAd ){
           toggleMainActivity();
		finish();
		}
		canCloseAd = true ;
	}

	@Override
	protected void onPause() {
		super.onPause();
		canCloseAd = false ;
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// Returning after an ad click calls timerAd's onFinish directly, which opens the game and
		// finishes even though the timer was cancelled.
		if(isAdClicked){
			if(timerAd!=null){
				timerAd.onFinish();
			}
		}
	}
	
	
	
	@Override
	public void finish() {
		// Every finish in this class, including those from timers and SDK callbacks, gets the fast
		// fade transition.
		super.finish();
		overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out);
	}

	
	
	/**
	 * true ORs the mask into the current visibility flags, and false clears exactly those bits
	 * while keeping the others. The layout-extension flags are added in both cases, and on KitKat
	 * or later the status and navigation bars are also made translucent.
	 */
	public static void setSystemUiVisibility(Activity activiy, boolean IsFullscreen){
		if(activiy!=null){
			View view = activiy.getWindow().getDecorView();  
			// 定义为全屏
			if(IsFullscreen){
				activiy.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}else{
				activiy.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
			  
		    // 延伸显示区域    
		    activiy.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);  
		    activiy.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);  
		    //隐藏底部按键栏
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
				Window window = activiy.getWindow();
				window.setFlags(
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				window.setFlags(
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
				
				int flags = view.getSystemUiVisibility();
				int mask  = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		                         | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
		                         | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY//这个flag要结合上面两个使用
		                         | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION//这个flag隐藏NavigationBar
		                         | View.SYSTEM_UI_FLAG_FULLSCREEN      //这个flag隐藏状态栏
		                         | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
				if(IsFullscreen){
					flags |= mask;
				}else{
					flags &= ~mask;
				}
			    view.setSystemUiVisibility(flags);
				
			}
		}
	}
	
}
