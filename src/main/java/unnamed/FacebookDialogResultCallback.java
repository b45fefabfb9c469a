/*
 * Logs the result of a Facebook share dialog under the ArticleContentFragment tag: errors at error
 * level with the exception text, success at info level. The pending call and data bundles are not
 * read.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.facebook.widget.FacebookDialog;

import hk.syvano.wesharemobile.ui.ArticleDetailFragment;

public class FacebookDialogResultCallback implements FacebookDialog.Callback {
  final ArticleDetailFragment fragment;

  public FacebookDialogResultCallback(ArticleDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
    Log.e("ArticleContentFragment", String.format("FB Activity Error: %s", error.toString()));
  }

  @Override
  public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
    Log.i("ArticleContentFragment", "FB Activity Success!");
  }
}
