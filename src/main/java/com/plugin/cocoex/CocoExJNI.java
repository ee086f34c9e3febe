/*
 * Lets callers on any thread drive CocoEx by posting each call onto the stored Activity's UI
 * thread with runOnUiThread. Calls with no result return as soon as they have posted. Calls that
 * return a value first reset a static result field. They then start a helper HandlerThread that
 * posts a Runnable to the UI thread, and block on a CountDownLatch until that Runnable stores the
 * answer and counts down. init must run first, as CocoEx's constructor does, because every method
 * dereferences m_ctx and m_coco.
 */
package com.plugin.cocoex;

import android.app.Activity;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public class CocoExJNI {
	/**
	 * Set by init. DeviceIdThread and PackageNameThread also read these directly, which is why
	 * they are package-visible statics.
	 */
	static CocoEx m_coco = null;
	static Activity m_ctx = null;
	
	/**
	 * Result slots for the blocking getters: each getter resets its slot, a UI-thread Runnable
	 * writes it, and the getter reads it after the latch opens.
	 */
	static boolean m_isAdmobInterstitial = false;
	static boolean m_isVungleAdReady = false;
	static boolean m_fbIsLogin = false;
	static HashMap<String, String> m_profileData = null;
	static String m_jsonResponse = null;
	static String m_deviceID = "";
	static String m_packageName = "";
	
	public static void init(CocoEx pCocoEx, Activity pCtx) {
		m_coco = pCocoEx;
		m_ctx = pCtx;
	}
	 
	////////////////////////////////  
	/////// AD VENDORS /////////////
	////////////////////////////////    
	public static void showAdView(final boolean isShow) {
		// Does the same work as showAdmobBanner below: both post CocoEx.showAdmobBanner with the
		// flag.
		m_ctx.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				m_coco.showAdmobBanner(isShow);
			}
		});
	}
	
	public static void showAdmobBanner(final boolean isShow) {
		m_ctx.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				m_coco.showAdmobBanner(isShow);
			}
		});
	}
	
	public static void showAdmobInterstitialAd() {
		m_ctx.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				m_coco.showAdmobInterstitialAd();
			}
		});
	}
	
	public static boolean isAdmobInterstitialReady() {
		// Reset first, so the value returned comes from this call's UI-thread answer once the
		// latch opens.
		m_isAdmobInterstitial = false;
		// With a count of one, the single countDown in the UI Runnable releases the waiting
		// caller.
		final CountDownLatch latch = new CountDownLatch(1);
		 
		// The HandlerThread only posts the Runnable and then ends. The readiness query itself runs
		// on the UI thread.
		Thread uiThread = new HandlerThread("UIHandler") {
		    @Override
		    public void run() {
		    	m_ctx.runOnUiThread(new Runnable() { //UI thread calling
		    		
					@Override
					public void run() {
						m_isAdmobInterstitial = m_coco.isAdmobInterstitialReady();
						
						latch.countDown();
					}
				});
		    }
		};
		
		uiThread.start();
		try {
			// Blocks the calling thread until the UI thread has stored the answer. If interrupted,
			// it prints the trace and returns whatever the slot holds then, which is false unless
			// the UI thread already wrote it.
			latch.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		return m_isAdmobInterstitial;
	}
	
	public static void showRevMobFullScreen() {
		m_ctx.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				m_coco.showRevMobFullScreen();
			}
		});
	}
	
	public static void showVungleAd() {
		m_ctx.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				m_coco.showVungleAd();
			}
		});
	}
	
	public static boolean isVungleAdReady() {
		// Uses the same latch handshake as isAdmobInterstitialReady, but for the Vungle helper.
		m_isVungleAdReady = false;
		final CountDownLatch latch = new CountDownLatch(1);
		 
		Thread uiThread = new HandlerThread("UIHandler") {
		    @Override
		    public void run() {
		    	m_ctx.runOnUiThread(new Runnable() { //UI thread calling
		    		
					@Override
					public void run() {
						m_isVungleAdReady = m_coco.isVungleAdReady();
						
						latch.countDown();
					}
				});
		    }
		};
		
		uiThread.start();
		try {
			latch.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		return m_isVungleAdReady;
	}
	
	////////////////////////////////
	///////// FACEBOOK /////////////
	////////////////////////////////    	 
	public static void fbLogin() {
		m_ctx.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				m_coco.fbLogin();
			}
		});
	}
	
	public static boolean fbIsLogin() {
		// A false result here also covers CocoEx never having initialised Facebook, since
		// CocoEx.fbIsLogin returns false in that case.
		m_fbIsLogin = false;
		final CountDownLatch latch = new CountDownLatch(1);
		 
		Thread uiThread = new HandlerThread("UIHandler") {
		    @Override
		    public void run() {
				m_ctx.runOnUiThread(new Runnable() { //UI thread calling
					
					@Override
					public void run() {
						m_fbIsLogin = m_coco.fbIsLogin();
								
						latch.countDown();
					}
				});
		    }
		};
		
		uiThread.start();
		try {
			latch.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		return m_fbIsLogin;
	}
	
	public static void fbValidateProfileData() {
		m_ctx.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				m_coco.fbValidateProfileData();
			}
		});
	}
	
	public static HashMap<String, String> fbGetProfileData() {
		// Reset to null. A null result means Facebook was not initialised, the helper returned
		// null, or the wait was interrupted first.
		m_profileData = null;
		final CountDownLatch latch = new CountDownLatch(1);
		
		Thread uiThread = new HandlerThread("UIHandler") {
		    @Override
		    public void run() {
				m_ctx.runOnUiThread(new Runnable() { //UI thread calling
					
					@Override
					public void run() {
						m_profileData = m_coco.fbGetProfileData();
								
						latch.countDown();
					}
				});
		    }
		};
		
		uiThread.start();
		try {
			latch.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return m_profileData;
	}
	
	public static void fbPost(final String pTitle,final String pDescription,final String pRedirectUrl,final String pImageUrl) {		
		m_ctx.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				m_coco.fbPost(pTitle, pDescription, pRedirectUrl, pImageUrl);
			}
		});
	}
	
	public static void fbSendInviteViaSDK(final String pAppLinkUrl) {		
		m_ctx.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				m_coco.fbSendInviteViaSDK(pAppLinkUrl);
			}
		});
	}
	
	public static void fbFetchPlayersInfo() {
		m_ctx.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				m_coco.fbFetchPlayersInfo();
			}
		});
	}
	
	public static void fbSendObject(final String friendIds, final String pTitle, final String pMessage, final String pObjectID) {
		m_ctx.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				m_coco.fbSendObject(friendIds, pTitle, pMessage, pObjectID);
			}
		});
	}
	
	public static String fbGetResponseDataString() {
		// Reset to an empty string rather than null. The UI Runnable overwrites it, so null comes
		// back when Facebook is not initialised, and an empty string comes back only if the wait
		// is interrupted first.
		m_jsonResponse = "";
		final CountDownLatch latch = new CountDownLatch(1);
		 
		Thread uiThread = new HandlerThread("UIHandler") {
		    @Override
		    public void run() {
				m_ctx.runOnUiThread(new Runnable() { //UI thread calling
					
					@Override
					public void run() {
						m_jsonResponse = m_coco.fbGetResponseDataString();
								
						latch.countDown();
					}
				});
		    }
		};
		
		uiThread.start();
		try {
			latch.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return m_jsonResponse;
	}
	
	public static void fbRemoveResponseDataByRequestId(final String reqID) {
		m_ctx.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				m_coco.fbRemoveResponseDataByRequestID(reqID);
			}
		});
	}
	
	public static void fbClearResponseData() {
		m_ctx.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				m_coco.fbClearResponseData();
			}
		});
	}
	
	public static void fbEnableErrorAlert(final boolean isEnableAlert) {
		m_ctx.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				m_coco.fbEnableErrorAlert(isEnableAlert);
			}
		});
	}

	////////////////////////////////
	//////////// TWITTER ///////////
	////////////////////////////////   
	public static void sendTweet(final String pMessage) { 
		m_ctx.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				m_coco.sendTweet(pMessage);
			}
		});
	}

	////////////////////////////////
	/////// GENERAL SECTION ////////
	////////////////////////////////   	
	public static void showRateMe(final String appUrl) {
		m_ctx.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				m_coco.showRateMe(appUrl);
			}
		});
	}
	
	public static void shareDialog(final String appName, final String longUrl) {
		m_ctx.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				m_coco.shareDialog(appName, longUrl);
			}
		});
	}
	
	public static void showExitAlert() {
		m_ctx.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				m_coco.showExitAlert();
			}
		});  
	}

	public static void showErrorAlert(final String message, final String appName) {  
		m_ctx.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				m_coco.showErrorAlert(message, appName);
			}
		});    
    }
	
	public static void showAlert(final String title, final String message) {  
		m_ctx.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				m_coco.showAlert(title, message);
			}
		});    
    }
	
	public static String getDeviceId() {
		// Uses the same reset-and-latch handshake as the getters above, but the posting is done by
		// DeviceIdThread, which writes m_deviceID.
		m_deviceID = "";
		final CountDownLatch latch = new CountDownLatch(1);
		 
		Thread uiThread = new DeviceIdThread("UIHandler", latch);		
		uiThread.start();
		try {
			latch.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		return m_deviceID;
	}
	
	public static String getPackageName() {
		// PackageNameThread does the posting here and writes m_packageName before counting the
		// latch down.
		m_packageName = "";
		final CountDownLatch latch = new CountDownLatch(1);
		 
		Thread uiThread = new PackageNameThread("UIHandler", latch);		
		uiThread.start();
		try {
			latch.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		return m_packageName;
	}
}
