package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.modules.SelfieScan;

/* synthetic */ class RemoteDataSource$1 {

  /**
   * Holds a 1-based case number for each FaceAuthMode ordinal, for use by switch statements.
   * Constants not listed stay 0.
   */
  static final int[] $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$FaceAuthMode;

  private static int counter = 0;
  private static int seed = 1;

  static {
      $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$FaceAuthMode = new int[SelfieScan.FaceAuthMode.values().length];
      // Each entry is guarded on its own so a constant missing at runtime leaves the other mapping
      // intact.
      try {
          $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$FaceAuthMode[SelfieScan.FaceAuthMode.LOCAL.ordinal()] = 1;
          seed = (counter + 115) % 128;
      } catch (NoSuchFieldError e) {
          // constant missing at runtime
      }
      try {
          $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$FaceAuthMode[SelfieScan.FaceAuthMode.HYBRID.ordinal()] = 2;
          counter = (seed + 83) % 128;
          if (counter % 2 != 0) {
              int m = 81 / 0;
          }
      } catch (NoSuchFieldError e) {
          // constant missing at runtime
      }
  }
}
