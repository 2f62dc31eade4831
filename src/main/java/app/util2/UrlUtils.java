/*
 * Builds page addresses from a fixed base and reads or edits their query strings with Android's
 * Uri and java.net.URI.
 */
package app.util2;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URI;
import java.util.Map;

public class UrlUtils {

  public static String getBaseUrl() {
    return "https://h5.portal.example/";
  }


  public static String buildUrl(int type) {
    StringBuilder url = new StringBuilder();
    url.append(getBaseUrl());
    // Type 6 selects the news path; every other value, including unknown ones, gets the detail
    // path.
    if (type == 6) {
      url.append("news");
    } else {
      url.append("detail");
    }
    return url.toString();
  }

  public static String appendQueryParams(String url, Map<String, String> params) {
    if (url != null && !params.entrySet().isEmpty()) {
      Uri uri = Uri.parse(url);
      Uri.Builder builder = uri.buildUpon();
      for (Map.Entry<String, String> param : params.entrySet()) {
        // Only keys that are absent or empty in the original URL are added, so existing values
        // win. Example: a?x=1 with x=2 and y=3 gives a?x=1&y=3. params must be non-null.
        if(TextUtils.isEmpty(uri.getQueryParameter(param.getKey()))) {
          builder.appendQueryParameter(param.getKey(), param.getValue());
        }
      }
      return builder.build().toString();
    } else {
      return url;
    }
  }

  public static String removeQuery(String url) {
    try {
      URI uri = new URI(url);
      // Rebuilds the URI with a null query, keeping scheme, authority, path and fragment.
      // Unparseable input comes back unchanged.
      return new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment()).toString();
    } catch (Exception e) {
      return url;
    }
  }

  public static String getQueryParam(String url, String key) {
    if(TextUtils.isEmpty(url) || TextUtils.isEmpty(key)){
      return null;
    }
    try {
      Uri uri = Uri.parse(url);
      // getQueryParameter throws for opaque URIs such as mailto ones, so they return null here.
      if(uri.isOpaque()){
        return null;
      }
      return uri.getQueryParameter(key);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
}
