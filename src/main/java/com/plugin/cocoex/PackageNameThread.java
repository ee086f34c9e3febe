/*
 * Helper thread for CocoExJNI.getPackageName: it posts the package name lookup to the UI thread,
 * stores the result in CocoExJNI.m_packageName, then releases the waiting caller's latch.
 */
package com.plugin.cocoex;

import android.os.HandlerThread;

import java.util.concurrent.CountDownLatch;

class PackageNameThread extends HandlerThread {
	private final CountDownLatch latch;
	
	PackageNameThread(String name, CountDownLatch latch) {
		super(name);
		this.latch = latch;
	}
	
    @Override
    public void run() {
    	CocoExJNI.m_ctx.runOnUiThread(new Runnable() { //UI thread calling
 
			@Override
			public void run() {
				CocoExJNI.m_packageName = CocoExJNI.m_coco.getPackageName();
				
				latch.countDown();
			}
		});
    }
}
