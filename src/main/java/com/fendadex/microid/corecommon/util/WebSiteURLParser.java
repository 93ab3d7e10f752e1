package com.fendadex.microid.corecommon.util;

public final class WebSiteURLParser {
  /** The site URL without its trailing slash. */
  public static String getWebsiteURL(String url) {
    return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
  }
}
