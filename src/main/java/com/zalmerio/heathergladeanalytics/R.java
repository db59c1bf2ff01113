package com.zalmerio.heathergladeanalytics;

public final class R {
  private R() { }
}
