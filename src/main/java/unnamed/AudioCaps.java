/*
 * Derives audio settings from a shared static mode and the device performance rating: sample rate,
 * buffer multiplier, thread and worker counts, and capability flags. Every mode predicate compares
 * the one static mode field, so the mode-dependent results change whenever reset or
 * selectDefaultMode runs. getSampleRate picks a rate by rating tier and mode, passes it through
 * capSampleRate, which limits it by AppConfig.DEVICE_API_VERSION, and finally raises mode 3 to at
 * least 32000.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public abstract class AudioCaps {
   /**
    * Cleared by reset; nothing in this class sets it to true.
    */
   public static boolean initialized;
   /**
    * Holds -1 after reset, which matches none of the mode predicates; selectDefaultMode sets 0.
    */
   public static int mode;
   public static boolean forced;

   public static boolean isForced() {
      return forced;
   }

   public static boolean isModeThree() {
      return mode == 3;
   }

   public static boolean isModeZero() {
      return mode == 0;
   }

   public static boolean isModeTwo() {
      return mode == 2;
   }

   public static boolean isModeOne() {
      return mode == 1;
   }

   /**
    * After this, every isMode method and every mode set test returns false, and
    * getBufferMultiplier returns 1.
    */
   public static void reset() {
      initialized = false;
      mode = -1;
      forced = false;
   }

   /**
    * The parameter shadows the static field, hence the class-qualified assignment.
    */
   public static void selectDefaultMode(boolean forced) {
      mode = 0;
      AudioCaps.forced = forced;
   }

   // Limits the rate to what the device level allows; -1 stands for no preset rate
   public static int capSampleRate(int rate) {
      // Each API tier has its own ceiling: 18000 below 80, 22050 below 110, 32000 below 140, 44100
      // below 170. For example, API 100 with 44100 gives 22050, and API 100 with -1 also gives
      // 22050.
      if(AppConfig.DEVICE_API_VERSION < 80) {
         if(rate > 18000 || rate == -1) {
            rate = 18000;
         }
      } else if(AppConfig.DEVICE_API_VERSION < 110) {
         if(rate > 22050 || rate == -1) {
            rate = 22050;
         }
      } else if(AppConfig.DEVICE_API_VERSION < 140) {
         if(rate > 32000 || rate == -1) {
            rate = 32000;
         }
      } else if(AppConfig.DEVICE_API_VERSION < 170 && (rate > 44100 || rate == -1)) {
         rate = 44100;
      }

      // From API 170 up, no branch matches and the input comes back unchanged, so -1 can be
      // returned.
      return rate;
   }

   /**
    * Only the exception and its direct cause are checked, so an AudioInitException nested two
    * levels deep returns false. The error must be non-null because getCause is called on it.
    */
   public static final boolean isRecoverableError(Exception error) {
      return error instanceof AudioInitException || error.getCause() instanceof AudioInitException || error instanceof AudioStreamException || error.getCause() instanceof AudioStreamException;
   }

   public static int getReducedQualityLevel() {
      // A rating below 3.0 gives 1; any other rating gives 0.
      return DevicePerformance.getRating() < 3.0F?1:0;
   }

   public static int getStreamCount() {
      // isEnabled returns true, so this returns 2.
      return isEnabled()?2:1;
   }

   public static boolean supportsFastPath() {
      return DevicePerformance.getRating() >= 2.0F && isModeZeroOneOrThree();
   }

   public static boolean isSupported() {
      return true;
   }

   public static int getBufferMultiplier() {
      // Only modes 0 and 3 scale with the API level. For example, API 150 gives 32 and API 210
      // gives 64; modes 1, 2 and -1 give 1.
      if(isModeZeroOnly() || isModeThreeOnly()) {
         if(AppConfig.DEVICE_API_VERSION < 140) {
            return 16;
         }

         if(AppConfig.DEVICE_API_VERSION < 170) {
            return 32;
         }

         if(AppConfig.DEVICE_API_VERSION < 200) {
            return 48;
         }

         return 64;
      }

      return 1;
   }

   public static int getDefaultVoiceCount() {
      DevicePerformance.getRating();
      return 12;
   }

   public static int getThreadCount() {
      // A rating of 5.4 or more gives 5, from 2.0 up to 5.4 gives 4, and below 2.0 gives 2. For
      // example, a rating of 3.0 gives 4.
      float rating = DevicePerformance.getRating();
      if(rating >= 12.0F) {
         return 5;
      } else if(rating >= 6.3F) {
         return 5;
      } else if(rating >= 5.4F) {
         return 5;
      } else if(rating >= 4.0F) {
         return 4;
      } else {
         return rating >= 2.0F?4:2;
      }
   }

   public static int getWorkerCount() {
      // A rating of 6.3 or more gives 4, from 4.0 up to 6.3 gives 3, and below 4.0 gives 2.
      float rating = DevicePerformance.getRating();
      if(rating >= 12.0F) {
         return 4;
      } else if(rating >= 6.3F) {
         return 4;
      } else if(rating >= 5.4F) {
         return 3;
      } else {
         return rating >= 4.0F?3:2;
      }
   }

   public static boolean hasBasicPerf() {
      return DevicePerformance.getRating() >= 2.0F;
   }

   public static boolean hasHighPerf() {
      return DevicePerformance.getRating() >= 4.0F;
   }

   public static int getSampleRate() {
      float rating = DevicePerformance.getRating();
      int rate;
      // A rating of 7.1 or more asks for no preset rate, so the result is the API ceiling, or -1
      // from API 170 up. In the 5.4 to 7.1 tiers, mode 2 or -1 passes -1 in the same way. For
      // example, a rating of 5.0 in mode 1 requests 32000, which API 100 cuts to 22050.
      if(rating >= 12.0F) {
         rate = capSampleRate(-1);
      } else if(rating >= 7.1F) {
         rate = capSampleRate(-1);
      } else if(rating >= 6.3F) {
         rate = isModeZeroOneOrThree()?44100:-1;
         rate = capSampleRate(rate);
      } else if(rating >= 5.4F) {
         rate = isModeZeroOneOrThree()?32000:-1;
         rate = capSampleRate(rate);
      } else if(rating >= 4.0F) {
         rate = capSampleRate(isModeZeroOneOrThree()?32000:44100);
      } else if(rating >= 2.0F) {
         rate = isModeZeroOneOrThree()?22050:32000;
         rate = capSampleRate(rate);
      } else {
         // The lowest tier skips capSampleRate and fixes the rate at 18000.
         rate = 18000;
      }

      // The -1 check keeps "no preset rate" from being turned into 32000. For example, mode 3 with
      // a rating of 1.5 ends at 32000, not 18000.
      if(isModeThree() && rate != -1 && rate < 32000) {
         rate = 32000;
      }

      return rate;
   }

   public static boolean supportsHighRate() {
      return DevicePerformance.getRating() >= 2.0F && isModeNotOne();
   }

   public static boolean hasStandardPerf() {
      return DevicePerformance.getRating() >= 2.0F;
   }

   public static boolean isFastSdk() {
      // O_MR1 is API level 27; both the SDK level and the rating threshold must hold.
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && DevicePerformance.getRating() >= 3.95F;
   }

   public static boolean isEnabled() {
      return true;
   }

   public static boolean isModeNotOne() {
      return mode == 0 || mode == 2 || mode == 3;
   }

   public static boolean isModeNotThree() {
      return mode == 0 || mode == 1 || mode == 2;
   }

   public static boolean isSpecialMode() {
      return mode == 3;
   }

   public static boolean isPartialMode() {
      return mode == 0 || mode == 1 || mode == 2;
   }

   public static boolean isLowLatencyCapable(Context context) {
      // Either condition is enough: the AudioFeatures check for the context, or a rating of 3.95
      // or more.
      return AudioFeatures.hasLowLatency(context) || DevicePerformance.getRating() >= 3.95F;
   }

   public static boolean isModeZeroOnly() {
      return mode == 0;
   }

   public static boolean isModeThreeOnly() {
      return mode == 3;
   }

   public static boolean isModeZeroOrTwo() {
      return mode == 0 || mode == 2;
   }

   public static boolean isModeZeroOneOrThree() {
      return mode == 0 || mode == 1 || mode == 3;
   }

   public static boolean isModeZeroOrThree() {
      return mode == 0 || mode == 3;
   }
}
