package com.zalmerio.hgpurchaseverify;

public final class R {
  private R() { }
}
