/*
 * Requests runtime permissions after dropping POST_NOTIFICATIONS on devices below API 33, and
 * forwards two activity-result launches unchanged. The request path validates every entry and
 * builds a filtered copy when anything was dropped. It returns without requesting if nothing is
 * left. Otherwise it notifies an activity that implements PermissionRequestCallback, then calls
 * requestPermissions.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class PermissionCompat extends ContextCompatBase {
   public static void genericRequestPermissionsCompat(Activity activity, String[] permissions, int requestCode) {
      Set removedIndices = new HashSet();

      int index;
      for(index = 0; index < permissions.length; ++index) {
         if(TextUtils.isEmpty(permissions[index])) {
            // A null or empty entry throws before anything is requested, even when the other
            // entries are valid.
            throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
         }

         // Notification permission does not exist before API 33
         if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(permissions[index], "android.permission.POST_NOTIFICATIONS")) {
            removedIndices.add(Integer.valueOf(index));
         }
      }

      int removedCount = removedIndices.size();
      String[] filtered = permissions;
      if(removedCount > 0) {
         filtered = new String[permissions.length - removedCount];
      }

      if(removedCount > 0) {
         if(removedCount == permissions.length) {
            // For example, a request for only POST_NOTIFICATIONS on API 32 makes no request and
            // fires no callback.
            return;
         }

         int target = 0;

         // This copies the kept entries in order. For example, [CAMERA, POST_NOTIFICATIONS,
         // RECORD_AUDIO] on API 30 removes index 1 and yields [CAMERA, RECORD_AUDIO].
         for(index = 0; index < permissions.length; ++index) {
            if(!removedIndices.contains(Integer.valueOf(index))) {
               filtered[target] = permissions[index];
               ++target;
            }
         }
      }

      // The callback fires before the platform request is made.
      if(activity instanceof PermissionCompat.PermissionRequestCallback) {
         ((PermissionCompat.PermissionRequestCallback)activity).onPermissionsRequested(requestCode);
      }

      // When nothing was removed, the caller's original array is passed through.
      activity.requestPermissions(filtered, requestCode);
   }

   public static void startActivityForResultCompat(Activity activity, Intent intent, int requestCode, Bundle options) {
      activity.startActivityForResult(intent, requestCode, options);
   }

   public static void startIntentSenderForResultCompat(Activity activity, IntentSender sender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
      activity.startIntentSenderForResult(sender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
   }

   public interface PermissionRequestCallback {
      void onPermissionsRequested(int requestCode);
   }
}
