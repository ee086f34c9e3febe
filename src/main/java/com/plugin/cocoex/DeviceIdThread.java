/*
 * Helper thread for CocoExJNI.getDeviceId: it posts the device id lookup to the UI thread, stores
 * the result in CocoExJNI.m_deviceID, then releases the caller's latch.
 */
package com.plugin.cocoex;

import android.os.HandlerThread;

import java.util.concurrent.CountDownLatch;

class DeviceIdThread extends HandlerThread {
	private final CountDownLatch latch;
	
	DeviceIdThread(String name, CountDownLatch latch) {
		super(name);
		this.latch = latch;
	}
	
    @Override
    public void run() {
    	CocoExJNI.m_ctx.runOnUiThread(new Runnable() { //UI thread calling
 
			@Override
			public void run() {
				CocoExJNI.m_deviceID = CocoExJNI.m_coco.getDeviceId();
				
				latch.countDown();
			}
		});
    }
}
