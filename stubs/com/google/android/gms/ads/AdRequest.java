/*
 * Stand-in for the Google Mobile Ads request, which no registry serves: it carries nothing, as
 * the stand-in AdView fetches no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {
		/**
		 * The device is ignored, unlike the library's builder, which records it as a test device.
		 */
		public Builder addTestDevice(String device) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
