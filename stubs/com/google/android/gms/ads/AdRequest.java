package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads request: only whether it asks for a test ad. */
public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";
	final boolean m_isTest;

	private AdRequest(boolean isTest) {
		m_isTest = isTest;
	}

	public static final class Builder {
		private boolean m_isTest = false;

		public Builder addTestDevice(String deviceId) {
			m_isTest = true;
			return this;
		}

		public AdRequest build() {
			return new AdRequest(m_isTest);
		}
	}
}
