/*
 * Gives one shared access point to the ad helpers, the Facebook and Twitter helpers and the app's
 * own dialogs. Every method either forwards to a helper or builds an AlertDialog or Intent on the
 * stored Activity. The constructor records itself as the static instance, fetches the three ad
 * helper singletons and passes itself and the Activity to CocoExJNI, which later calls these
 * methods on the UI thread. The Facebook and Twitter helpers are created only by initFacebook and
 * initTwitter, so until then the social methods do nothing or return false or null.
 */
package com.plugin.cocoex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.AdView;
import com.plugin.cocoex.ads.AdmobUtils;
import com.plugin.cocoex.ads.RevMobUtils;
import com.plugin.cocoex.ads.VungleUtils;
import com.plugin.cocoex.social.FacebookUtils;
import com.plugin.cocoex.social.TwitterUtils;
import com.vungle.publisher.VunglePub;

import java.util.HashMap;

public class CocoEx {
	/**
	 * Set by the constructor as well as by getInstance, so a CocoEx built directly with new also
	 * becomes the shared instance.
	 */
	private static volatile CocoEx INSTANCE = null;
	/**
	 * Activity used as the context for every dialog, the share and rate intents, and the device id
	 * and package name lookups.
	 */
	private Activity m_ctx = null;
	private FacebookUtils m_facebook = null;
	private TwitterUtils m_twitter = null;	
	private AdmobUtils m_admob = null;
	private RevMobUtils m_revMob = null;
	private VungleUtils m_vungle = null;
	
	public CocoEx(Activity pCtx) {
		this.m_ctx = pCtx;
		INSTANCE = this;
        
        m_admob = AdmobUtils.getInstance();
        m_revMob = RevMobUtils.getInstance();
        m_vungle = VungleUtils.getInstance();
        
        // Registers this instance and the Activity with CocoExJNI. Its static methods dereference
        // both, so a CocoEx must be built before any of them runs.
        CocoExJNI.init(this, pCtx);
	}
	
	/**
	 * Returns the existing instance and ignores pCtx once one exists. Only the first call, or a
	 * later direct constructor call, decides which Activity is used.
	 */
	public static CocoEx getInstance(Activity pCtx) {
		if (INSTANCE == null) {
			INSTANCE = new CocoEx(pCtx);
		}
		
		return INSTANCE;
	}
	 
	////////////////////////////////
	/////// AD VENDORS /////////////
	////////////////////////////////    
	public void initAdMobBanner(Activity pCtx, String pAdmobId, boolean isAlignTop, boolean isDebug) {
		// The ad methods forward straight to the helpers fetched in the constructor. Unlike the
		// social methods below, they do not check the helper for null.
		m_admob.initBanner(pCtx, pAdmobId, isAlignTop, isDebug);
	}
	    
	public void showAdmobBanner(boolean isShow) {
		m_admob.showBannerAd(isShow);
	}
	    
	public AdView getAdMobBanner() {
		return m_admob.getBannerAdView();
	}
	    
	public void initAdmobInitInterstitial(Activity pCtx, String pAdmobId, boolean isDebug) {
		m_admob.initInterstitial(pCtx, pAdmobId, isDebug);
	}

	public void showAdmobInterstitialAd() {
		m_admob.showInterstitialAd();
	}
	
	public boolean isAdmobInterstitialReady() {
		return m_admob.isInterstitialReady();
	}
	
	public void initRevMob(Activity pCtx, String pAppId) {
		m_revMob.init(pCtx, pAppId);
	}
	
	public void showRevMobFullScreen() {
		m_revMob.showFullScreen();
	}
	
	public void onResumeRevMob() {
		m_revMob.onResume();
	}
	
	public void initVungle(Activity pCtx, String pAppID) {
		m_vungle.init(pCtx, pAppID);
	}
	
	public VunglePub getVungle() {
		return m_vungle.getVungle();
	}
	
	public void showVungleAd() {
		m_vungle.showAd();
	}
	
	public boolean isVungleAdReady() {
		return m_vungle.isAdReady();
	}

	////////////////////////////////
	///////// FACEBOOK /////////////
	////////////////////////////////    	
	public void initFacebook(Activity pCtx) { 
		// Until this runs, m_facebook stays null and every fb method below is a no-op or returns
		// false or null.
		m_facebook = FacebookUtils.getInstance(pCtx);
	}

	public void validateDeepLink() { 
		if (m_facebook != null) {
			m_facebook.validateDeepLink();
		}
	}
	
	public void fbSessionOnActivityResult(int requestCode, int resultCode, Intent data) {
		if (m_facebook != null) {
			m_facebook.sessionOnActivityResult(requestCode, resultCode, data);
		}
	}
	 
	public void fbLogin() {
		if (m_facebook != null) {
			m_facebook.login();
		}
	}
	
	public boolean fbIsLogin() {
		// Returns false without calling the helper when Facebook was never initialised.
		return (m_facebook == null) ? false: m_facebook.isLogin();
	}
	
	public void fbValidateProfileData() {
		if (m_facebook != null) {
			m_facebook.validateProfileData();
		}
	}
	
	public HashMap<String, String> fbGetProfileData() {
		return (m_facebook == null) ? null: m_facebook.getProfileData();
	}
	
	public void fbPost(String pTitle, String pDescription, String pRedirectUrl, String pImageUrl) {
		if (m_facebook != null) {
			m_facebook.facebookPost(pTitle, pDescription, pRedirectUrl, pImageUrl);
		}
	}

	public void fbSendInviteViaSDK(String pAppLinkUrl) {
		if (m_facebook != null) {
			m_facebook.sendInviteViaSDK(pAppLinkUrl);
		}
	}
	
	public void fbFetchPlayersInfo() {
		if (m_facebook != null) {
			m_facebook.fetchPlayersInfo();
		}
	}
	
	public void fbSendObject(String friendIds, String pTitle, String pMessage, String pObjectID) {
		if (m_facebook != null) {
			m_facebook.sendObject(friendIds, pTitle, pMessage, pObjectID);
		}
	}
	
	public String fbGetResponseDataString() {
		return (m_facebook == null) ? null: m_facebook.getResponseDataString();
	}
	
	public void fbRemoveResponseDataByRequestID(String reqID) {
		if (m_facebook != null) {
			m_facebook.removeResponseDataByRequestID(reqID);
		}
	}
	
	public void fbClearResponseData() {
		if (m_facebook != null) {
			m_facebook.clearResponseData();
		}
	}

	public void fbEnableErrorAlert(boolean isEnableAlert) {
		if (m_facebook != null) {
			m_facebook.enableErrorAlert(isEnableAlert);
		}
	}
	
	////////////////////////////////
	//////////// TWITTER ///////////
	////////////////////////////////   	 
	public void initTwitter(Activity pCtx) {
		// The Twitter singleton must also get initialize with the Activity. The twitter methods
		// below skip their work until this method has run.
		m_twitter = TwitterUtils.getInstance();
		m_twitter.initialize(pCtx);
	}
	
	public void twitterLogin() {
		if (m_twitter != null) {
			m_twitter.login();
		}
	}
	
	public void twitterLogout() {
		if (m_twitter != null) {
			m_twitter.logout();
		}
	}
	
	public void sendTweet(String pMessage) { 
		if (m_twitter != null) {
			m_twitter.sendTweet(pMessage);
		}
	}

	////////////////////////////////
	/////// GENERAL SECTION ////////
	////////////////////////////////   	 
	public void shareDialog(String appName, final String longUrl) {
	    // Subject and body are built before the dialog so the click listener, which runs later,
	    // can capture them as finals. The longUrl is appended at the end of the body.
	    final String subject = "The Android app, " + appName +  ", has been recommended for you";
	    final String msg = "I've been using the app " + appName + " and I think you might like it. Check it out!! " + longUrl;
	    
	    new AlertDialog.Builder(m_ctx)
	        .setTitle("SHARE")
	        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                final Intent shareIntent = new Intent(Intent.ACTION_SEND);
	
	                shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
	                shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
	                // The plain-text type lets the chooser offer any app that accepts ACTION_SEND
	                // with text.
	                shareIntent.setType("text/plain");
	
	                // Wrapping the intent in a chooser titled "Share using" makes the user pick
	                // the target app each time.
	                m_ctx.startActivity(Intent.createChooser(shareIntent, "Share using"));
	            }
	        })
	        .setNegativeButton("Cancel", null).show();
	}
	 
	public void showRateMe(final String appUrl) {
		AlertDialog.Builder alert = new AlertDialog.Builder(m_ctx).setTitle("Rate this app").setMessage("Give 5 stars and +1 to support the developer... Thanks!!").setCancelable(true).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
        	@Override
			public void onClick(DialogInterface dialog, int which) {
        		Intent intent = new Intent(Intent.ACTION_VIEW);
        		// appUrl is parsed unchanged into the VIEW intent, and whichever app handles that
        		// URI opens it.
        		intent.setData(Uri.parse(appUrl));
        		
        		m_ctx.startActivity(intent);
        	}
		});
            
		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int id) {
        		dialog.dismiss();
            }
        });
		
		alert.show();
	}

	public void showExitAlert() {
	    final AlertDialog.Builder builder = new AlertDialog.Builder(m_ctx);
	    builder.setTitle("Do you want to exit this app?");
	    builder.setCancelable(true);    
	    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int id) {
        		dialog.dismiss();
        		
        		// Ends the whole process by its own pid rather than finishing only this Activity,
        		// so every Activity and thread of the app stops.
        		android.os.Process.killProcess(android.os.Process.myPid());
        	}
        });
        
	    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {				
        	public void onClick(DialogInterface dialog, int id) {
        		dialog.dismiss();
        	}
        });
        
        final AlertDialog alertExit = builder.create();
        alertExit.show();
	}
	
	public void showErrorAlert(final String message, final String appName) {   
		// Skips the dialog when the Activity is already finishing, so no dialog is attached to a
		// window that is going away.
		if (!m_ctx.isFinishing()) {
			AlertDialog.Builder alert = new AlertDialog.Builder(m_ctx);
	        
			alert.setIcon(android.R.drawable.ic_dialog_alert);
			alert.setTitle(appName);
			alert.setMessage(message);
			// The dialog cannot be cancelled, so back or an outside tap cannot dismiss it. Ok is
			// the only way out, and it finishes the Activity.
			alert.setCancelable(false);
			alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					m_ctx.finish();
				}
			});
			
			alert.show();
		}
    }
	
	public void showAlert(final String title, final String message) {
		if (!m_ctx.isFinishing()) {
			AlertDialog.Builder alert = new AlertDialog.Builder(m_ctx);
	        
			alert.setIcon(android.R.drawable.ic_dialog_info);
			alert.setTitle(title);
			alert.setMessage(message);
			// The dialog can be cancelled, and Ok has an empty handler, so both simply close the
			// dialog with no other effect.
			alert.setCancelable(true);
			alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
			
			alert.show();
		}
	}
	
	public String getDeviceId() {
		String retVal;
		
		// Above FROYO (API 8), the method prefers Build.SERIAL and falls back to
		// TelephonyManager.getDeviceId only when SERIAL is null. On FROYO or older the order is
		// reversed. For example, on API 10 with a non-null SERIAL the serial is returned; on API 8
		// with a null telephony id, SERIAL is returned.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			String deviceId = Build.SERIAL;
		
			if(deviceId!=null){
				retVal = deviceId;
			} else {
				// Whatever the telephony service returns here, null included, becomes the result.
				retVal = ((TelephonyManager) m_ctx.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			}
		} else {
			String deviceId = ((TelephonyManager) m_ctx.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			
			if (deviceId != null) {
				retVal = deviceId;
			} else {
				retVal = Build.SERIAL;
			}
		}
		
	    return retVal;
	}
	
	/**
	 * Returns the stored Activity's package. CocoExJNI reads it on the UI thread through
	 * PackageNameThread.
	 */
	public String getPackageName() {
	    return m_ctx.getPackageName();
	}
}
